/*
 * Click handler that dispatches one Claim, copying the TaskItem's type, id, current count and
 * reward gold field by field; unlike ClaimAndResetHandler, it dispatches no ClearStateEvent.
 */
package com.valronor.pixelweaponmerge.ui.task

import com.valronor.pixelweaponmerge.http.bean.task.TaskItem

/**
 * 领取任务奖励的点击回调。
 */
@Suppress("unused")
class ClaimRewardHandler(
    private val model: TaskViewModel,
    private val item: TaskItem,
) : () -> Unit {
    override fun invoke() {
        model.dispatch(
            TaskAction.Claim(
                taskBigType = item.taskBigType,
                taskId = item.taskId,
                currentNum = item.currentNum,
                taskRewardGold = item.taskRewardGold,
            )
        )
    }
}
