/*
 * Sends GameStore an UpdateSpecial action holding the board slots whose level is in bonusLevels,
 * kept in board order. A board with no matching slots still dispatches an empty list.
 */
package androidx.core

import com.valronor.pixelweaponmerge.ui.game.GameAction
import com.valronor.pixelweaponmerge.ui.game.GameStore

/** Keeps the game's list of bonus items on the board (MGameViewModel.tiles) up to date. */
object CatalogHelper {
    @JvmStatic
    fun updateCatalog(list: List<Building>, bonusLevels: Set<Int>) {
        GameStore.dispatch(GameAction.UpdateSpecial(list.filter { it.level in bonusLevels }))
    }
}
