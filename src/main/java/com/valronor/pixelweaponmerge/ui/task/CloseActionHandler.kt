/*
 * Click handler behind TaskRowContent's close icon; it dispatches ClearStateEvent(null) and no
 * claim.
 */
package com.valronor.pixelweaponmerge.ui.task

/**
 * 关闭弹窗的点击回调。
 */
@Suppress("unused")
class CloseActionHandler(private val model: TaskViewModel) : () -> Unit {
    override fun invoke() = model.dispatch(TaskAction.ClearStateEvent(null))
}
