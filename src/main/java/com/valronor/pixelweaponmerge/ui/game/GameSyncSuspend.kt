/*
 * Replaces the view model's items with the synced content, runs BuildingSync and stat
 * recalculation over that list, then saves after a 500 ms pause.
 */
package com.valronor.pixelweaponmerge.ui.game

import androidx.core.BuildingBoardOps
import androidx.core.BuildingSync
import androidx.lifecycle.viewModelScope
import com.valronor.pixelweaponmerge.configs.bean.sync.GameSyncBean
import kotlinx.coroutines.delay

suspend fun MGameViewModel.GameSyncSuspend(gameSyncBean: GameSyncBean) {
    // Clearing first leaves the list holding exactly gameSyncBean.content, with no earlier entries
    // kept.
    items.clear()
    items.addAll(gameSyncBean.content)
    BuildingSync.syncAll(items, viewModelScope)
    BuildingBoardOps.recalculateStats(items)
    delay(500L)
    saveGame()
}
