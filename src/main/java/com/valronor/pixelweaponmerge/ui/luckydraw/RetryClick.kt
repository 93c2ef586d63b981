package com.valronor.pixelweaponmerge.ui.luckydraw

class RetryClick(
    private val viewModel: LuckyDrawViewModel
) : () -> Unit {
    /**
     * Sends TodayNum with the current count first, then clears the recycle state.
     */
    override fun invoke() {
        viewModel.onEvent(LuckyDrawEvent.TodayNum(viewModel.luckyDrawState.value.todayNum))
        viewModel.onEvent(LuckyDrawEvent.ChangeRecycleState(false))
    }
}
