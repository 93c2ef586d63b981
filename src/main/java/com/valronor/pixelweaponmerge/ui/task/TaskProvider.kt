package com.valronor.pixelweaponmerge.ui.task

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import androidx.core.em
import androidx.core.f42
import androidx.core.vl
import androidx.core.wl
import com.valronor.pixelweaponmerge.http.bean.task.TaskItem

class TaskProvider : PreviewParameterProvider<f42> {
    /**
     * The six items differ only in the fourth argument and the text; the last three share the same
     * text.
     */
    private val taskItems = wl.o(
        TaskItem(30,1,2,1,50,"合成方块2次",1),
        TaskItem(30,1,2,2,50,"合成方块3次",1),
        TaskItem(30,1,2,3,50,"合成方块5次",1),
        TaskItem(30,1,2,4,50,"合成方块10次",1),
        TaskItem(30,1,2,5,50,"合成方块10次",1),
        TaskItem(30,1,2,6,50,"合成方块10次",1),
    )
    private val unlockItems = vl.e(
        TaskItem(30,1,2,6,50,"解锁LV.35方块",4),
    )

    private val preview = f42(taskItems, unlockItems)

    /**
     * The getter runs on each read but always wraps the same preview instance.
     */
    override val values: Sequence<f42>
        get() {
            return em.a0(vl.e(preview))
        }
}
