/*
 * Process-wide holder for the lucky-draw and treasure view models, which MainNavPage assigns; the
 * badge getters read them, so calling any of them before that assignment throws
 * UninitializedPropertyAccessException.
 */
package com.valronor.pixelweaponmerge.global

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import com.valronor.pixelweaponmerge.ui.game.GameStore
import com.valronor.pixelweaponmerge.ui.luckydraw.LuckyDrawViewModel
import com.valronor.pixelweaponmerge.ui.treasure.TreasureViewModel

/** The main page's view of the side dialogs' view models (bound by MainNavPage): their red dots. */
object GameViewModelHolder {
    lateinit var lucky: LuckyDrawViewModel
    lateinit var treasure: TreasureViewModel

    fun viewModel() = this

    fun treasureBadge(): State<Boolean> = treasure.treasureBadge()

    /** Today's wheel still has spins. */
    fun luckyDrawBadge(): State<Boolean> = derivedStateOf { lucky.itemsState().value.let { it.items.isNotEmpty() && it.todayNum < it.maxCount } }

    /**
     * Returns the shared state itself, so the dot follows every write to hasClaimableTask.
     */
    fun taskBadge(): State<Boolean> = AppServices.instance.hasClaimableTask

    fun gameEntity() = GameStore.viewModel().gameState
}
