/*
 * Click handler for the diamond purchase. It compares the player's diamond balance with the cost
 * in the publicity state, and either shows a not-enough-diamonds message or sends purchase event
 * 2. It then skips ahead when the tutorial is at step 11.
 */
package com.valronor.pixelweaponmerge.ui.publicity

import androidx.compose.runtime.State
import androidx.core.cc2
import androidx.core.e62
import androidx.core.rh1
import androidx.core.x80
import com.valronor.pixelweaponmerge.R
import com.valronor.pixelweaponmerge.app.App
import com.valronor.pixelweaponmerge.ui.game.GameAction
import com.valronor.pixelweaponmerge.ui.game.GameStore
import com.valronor.pixelweaponmerge.ui.publicity.PublicityEvent.PublicityPurchaseEvent

class PublicityDiamondPurchaseAction(
    private val viewModel: PublicityViewModel,
    private val gameState: State<x80>
) : () -> Unit {
    override fun invoke() {
        val state = viewModel.uiState.value as rh1
        // The balance check is skipped when c() is true. Otherwise, a balance of 40 against a cost
        // of 50 shows the message and sends nothing.
        if (!state.c() && cc2.assets.value.diamond < state.e()) {
            e62.a(App.instance.getString(R.string.game_not_enough_diamonds))
        } else {
            viewModel.onEvent(PublicityPurchaseEvent(2))
        }
        // This runs after either branch, so the tutorial skip happens even when the purchase was
        // refused.
        if (gameState.value.tutorialStep == 11) {
            GameStore.dispatch(GameAction.SkipAction.INSTANCE)
        }
    }
}
