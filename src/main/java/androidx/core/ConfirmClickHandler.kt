/*
 * Click callback that dispatches DismissAction to GameStore each time it is invoked.
 */
package androidx.core

import com.valronor.pixelweaponmerge.ui.game.GameAction
import com.valronor.pixelweaponmerge.ui.game.GameStore

class ConfirmClickHandler : () -> Unit {

    override fun invoke() {
        GameStore.dispatch(GameAction.DismissAction.INSTANCE)
    }
}
