/*
 * No-argument callback that reports to the view model that the ad is hidden, by sending a toggle
 * event with false.
 */
package com.valronor.pixelweaponmerge.ui.publicity

import com.valronor.pixelweaponmerge.ui.publicity.PublicityEvent.PublicityAdToggleEvent

class PublicityAdDismissCallback(
    private val viewModel: PublicityViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(PublicityAdToggleEvent(false))
    }
}
