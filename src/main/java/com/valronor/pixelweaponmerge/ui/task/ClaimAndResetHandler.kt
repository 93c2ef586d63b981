/*
 * Click handler that first dispatches a Claim built from the i42 item, then ClearStateEvent(null),
 * in that order on every click.
 */
package com.valronor.pixelweaponmerge.ui.task

import androidx.core.i42

/**
 * 领取奖励后关闭弹窗的点击回调。
 */
@Suppress("unused")
class ClaimAndResetHandler(
    private val model: TaskViewModel,
    private val item: i42,
) : () -> Unit {
    override fun invoke() {
        // listId goes in as taskBigType and rewardId as taskRewardGold; taskId and currentNum pass
        // through by name.
        model.dispatch(
            TaskAction.Claim(
                taskBigType = item.listId,
                taskId = item.taskId,
                currentNum = item.currentNum,
                taskRewardGold = item.rewardId,
            )
        )
        model.dispatch(TaskAction.ClearStateEvent(null))
    }
}
