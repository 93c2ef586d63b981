/*
 * Dispatches RetryFlagChanged(true) only on a true result; false dispatches nothing, leaving the
 * flag as it was.
 */
package com.valronor.pixelweaponmerge.ui.task

/**
 * 确认回调：结果为 true 时派发重试标记。
 */
@Suppress("unused")
class ConfirmResultHandler(private val model: TaskViewModel) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        if (confirmed) model.dispatch(TaskAction.RetryFlagChanged(true))
    }
}
