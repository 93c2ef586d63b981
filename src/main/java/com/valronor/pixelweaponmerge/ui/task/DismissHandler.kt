/*
 * Dispatches RetryFlagChanged(false) on every call, whatever the flag holds.
 */
package com.valronor.pixelweaponmerge.ui.task

/**
 * 取消回调：清除重试标记。
 */
class DismissHandler(private val model: TaskViewModel) : () -> Unit {
    override fun invoke() = model.dispatch(TaskAction.RetryFlagChanged(false))
}
