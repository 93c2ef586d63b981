/*
 * Dismiss callback that dispatches ChangeRecycleState(false) to the view model.
 */
package com.valronor.pixelweaponmerge.ui.luckydraw

class DismissOnClose(
    private val viewModel: LuckyDrawViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.dispatch(LuckyDrawEvent.ChangeRecycleState(false))
    }
}
