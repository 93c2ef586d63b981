/*
 * Waits delayMillis, then replaces the game state with a copy whose first constructor field is set
 * to false.
 */
package com.valronor.pixelweaponmerge.ui.game

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun MGameViewModel.ResetGameSuspend(delayMillis: Long) {
    delay(delayMillis)
    val state = gameMutableState
    // Writing through value swaps in a new state object, so observers see the change.
    state.value = state.value.copy(false)
    withContext(Dispatchers.Main) {
    }
}
