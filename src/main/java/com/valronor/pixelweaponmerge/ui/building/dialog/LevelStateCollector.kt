/*
 * Routes each update-flow emission to one of two row states. An emission of 0 recomputes the
 * level's price, and any other value refreshes the counter held in creditsState.
 */
package com.valronor.pixelweaponmerge.ui.building.dialog

import androidx.compose.runtime.MutableState
import androidx.core.kt
import androidx.core.mq1
import kotlinx.coroutines.flow.FlowCollector

class LevelStateCollector(
    private val levelState: MutableState<Double>,
    private val level: Int,
    private val creditsState: MutableState<Int>
) : FlowCollector<Int> {
    override suspend fun emit(i: Int): Unit {
        if (i == 0) {
            levelState.value = mq1.price(kt.buyCount(level), level)
        } else {
            creditsState.value = kt.instantCount(level)
        }
        return Unit
    }
}
