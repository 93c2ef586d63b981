/*
 * No-argument callback that sends the view model a purchase event carrying 1, while the diamond
 * purchase action sends 2.
 */
package com.valronor.pixelweaponmerge.ui.publicity

import com.valronor.pixelweaponmerge.ui.publicity.PublicityEvent.PublicityPurchaseEvent

class PublicityAdRewardCallback(
    private val viewModel: PublicityViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(PublicityPurchaseEvent(1))
    }
}
