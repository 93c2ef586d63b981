/*
 * Confirm callback that dispatches Draw(true) only when passed true; false does nothing.
 */
package com.valronor.pixelweaponmerge.ui.luckydraw

class StartDrawOnConfirm(private val viewModel: LuckyDrawViewModel) : (Boolean) -> Unit {

    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            viewModel.dispatch(LuckyDrawEvent.Draw(true))
        }
    }
}
