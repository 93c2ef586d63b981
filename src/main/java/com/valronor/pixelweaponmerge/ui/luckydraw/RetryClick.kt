/*
 * Retry handler: it dispatches the current todayNum from the items state as a TodayNum event, then
 * dispatches ChangeRecycleState(false).
 */
package com.valronor.pixelweaponmerge.ui.luckydraw

class RetryClick(
    private val viewModel: LuckyDrawViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.dispatch(LuckyDrawEvent.TodayNum(viewModel.itemsState().value.todayNum))
        viewModel.dispatch(LuckyDrawEvent.ChangeRecycleState(false))
    }
}
