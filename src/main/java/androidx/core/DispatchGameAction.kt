/*
 * A shared callback that dispatches GameAction.CloseAction to GameStore; TrackEventAction passes
 * it to n.c as onDone.
 */
package androidx.core

import com.valronor.pixelweaponmerge.ui.game.GameAction
import com.valronor.pixelweaponmerge.ui.game.GameStore

/**
 * 向 GameStore 派发 `DoubleRewardClaimed` 动作。
 */
object DispatchGameAction : () -> Unit {
    override fun invoke() {
        GameStore.dispatch(GameAction.CloseAction.INSTANCE)
    }
}
