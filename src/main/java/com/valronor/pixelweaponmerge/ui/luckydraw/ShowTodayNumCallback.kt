/*
 * Callback that dispatches a TodayNum event carrying the current todayNum from the items state.
 */
package com.valronor.pixelweaponmerge.ui.luckydraw

class ShowTodayNumCallback(private val viewModel: LuckyDrawViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.dispatch(LuckyDrawEvent.TodayNum(viewModel.itemsState().value.todayNum))
    }
}
