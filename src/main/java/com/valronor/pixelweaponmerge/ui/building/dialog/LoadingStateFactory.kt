/*
 * Supplies a MutableState that holds a default LoadingFlag for lazy delegation. Each call creates
 * a separate state.
 */
package com.valronor.pixelweaponmerge.ui.building.dialog

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.LoadingFlag

/**
 * ViewModel 属性工厂：加载状态
 *
 */
object LoadingStateFactory : () -> MutableState<LoadingFlag> {

    override fun invoke(): MutableState<LoadingFlag> = mutableStateOf(LoadingFlag())
}
