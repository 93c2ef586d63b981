/*
 * Maps a TaskItem to its taskId for use as a list key, so keys are only distinct if the taskIds
 * are.
 */
package com.valronor.pixelweaponmerge.ui.task

import com.valronor.pixelweaponmerge.http.bean.task.TaskItem

/**
 * 以任务 id 作为列表项的 key。
 */
object TaskIdSelector : (TaskItem) -> Any {
    override fun invoke(item: TaskItem) = item.taskId
}
