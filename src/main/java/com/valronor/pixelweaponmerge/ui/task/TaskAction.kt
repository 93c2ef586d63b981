/*
 * TaskDialog dispatches Refresh each time it enters composition. It dispatches
 * ClearStateEvent(null) from a callback given to n.b and from the retry dialog's dismiss request.
 */
package com.valronor.pixelweaponmerge.ui.task

import androidx.core.i42

/** What the task dialog sends to TaskViewModel.dispatch. */
sealed class TaskAction {
    /** Loads both lists. */
    object Refresh : TaskAction()

    /** Claims a task's reward: its list (1 daily, 2 achievements), id, progress and gold. */
    data class Claim(val taskBigType: Int, val taskId: Int, val currentNum: Int?, val taskRewardGold: Int) : TaskAction()

    /** Sets the failed claim that the retry dialog shows; null hides it. */
    data class ClearStateEvent(val errorInfo: i42?) : TaskAction()

    data class RetryFlagChanged(val retry: Boolean) : TaskAction()
}
