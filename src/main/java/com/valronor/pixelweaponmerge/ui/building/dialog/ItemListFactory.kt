/*
 * Supplies a new, empty snapshot state list for lazy delegation, so Compose readers see later adds
 * and clears.
 */
package com.valronor.pixelweaponmerge.ui.building.dialog

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * ViewModel 属性工厂：编号列表
 *
 */
object ItemListFactory : () -> SnapshotStateList<Int> {

    override fun invoke(): SnapshotStateList<Int> = mutableStateListOf()
}
