/*
 * Supplies one fixed TaskListBean, built from two hardcoded TaskItem lists, to Compose previews
 * that use this provider as their parameter source.
 */
package com.valronor.pixelweaponmerge.ui.task

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.valronor.pixelweaponmerge.http.bean.task.TaskItem
import com.valronor.pixelweaponmerge.http.bean.task.TaskListBean

class TaskProvider : PreviewParameterProvider<TaskListBean> {
    private val taskItems = listOf(
        TaskItem(30,1,2,1,50,"合成方块2次",1),
        TaskItem(30,1,2,2,50,"合成方块3次",1),
        TaskItem(30,1,2,3,50,"合成方块5次",1),
        TaskItem(30,1,2,4,50,"合成方块10次",1),
        TaskItem(30,1,2,5,50,"合成方块10次",1),
        TaskItem(30,1,2,6,50,"合成方块10次",1),
    )
    private val unlockItems = listOf(
        TaskItem(30,1,2,6,50,"解锁LV.35方块",4),
    )

    /**
     * Built once per provider instance, so every read of values yields this same object.
     */
    private val preview = TaskListBean(taskItems, unlockItems)

    override val values: Sequence<TaskListBean>
        get() {
            // A one-element sequence gives each annotated preview exactly one rendering.
            return sequenceOf(preview)
        }
}
