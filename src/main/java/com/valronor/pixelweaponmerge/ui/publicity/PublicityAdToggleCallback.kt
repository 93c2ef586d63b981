/*
 * Callback that forwards each visibility flag it receives to the view model, unchanged, as an ad
 * toggle event.
 */
package com.valronor.pixelweaponmerge.ui.publicity

import com.valronor.pixelweaponmerge.ui.publicity.PublicityEvent.PublicityAdToggleEvent

class PublicityAdToggleCallback(
    private val viewModel: PublicityViewModel
) : (Boolean) -> Unit {
    override fun invoke(isVisible: Boolean) {
        viewModel.onEvent(PublicityAdToggleEvent(isVisible))
    }
}
