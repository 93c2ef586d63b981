package com.valronor.pixelweaponmerge.ui.game

import androidx.core.ht
import androidx.core.wf
import androidx.lifecycle.viewModelScope
import com.valronor.pixelweaponmerge.configs.bean.sync.GameSyncBean
import kotlinx.coroutines.delay

suspend fun MGameViewModel.GameSyncSuspend(gameSyncBean: GameSyncBean) {
    itemsOf().clear()
    itemsOf().addAll(gameSyncBean.content)
    ht.b(itemsOf(), viewModelScope)
    wf.k(itemsOf())
    // Saving waits 500 ms after the items are passed on, and cancelling during that wait skips the
    // save.
    delay(500L)
    saveGame()
}
