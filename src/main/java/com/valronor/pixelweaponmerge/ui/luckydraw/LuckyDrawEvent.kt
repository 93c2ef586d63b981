package com.valronor.pixelweaponmerge.ui.luckydraw

/** What the lucky-draw dialog and the main page send to LuckyDrawViewModel.dispatch. */
sealed class LuckyDrawEvent {
    /** Loads today's wheel: as the dialog opens, and when the rewards change. */
    object Refresh : LuckyDrawEvent()

    /** The rewarded ad opened (true), or closed without its reward (false: the draw is over). */
    data class Draw(val open: Boolean) : LuckyDrawEvent()

    /** The ad's reward, or a retry: the server draws a prize, todayNum being today's draws so far. */
    data class TodayNum(val todayNum: Int) : LuckyDrawEvent()

    /** Shows or hides the retry dialog. */
    data class ChangeRecycleState(val show: Boolean) : LuckyDrawEvent()

    /** Sets the spin: the wheel turns (canSpin) to the prize itemId. */
    data class SpinFinished(val canSpin: Boolean, val itemId: Int) : LuckyDrawEvent()

    /** The wheel stopped: the draw is over. */
    object ResetSpin : LuckyDrawEvent()
}
