/*
 * Turns a row's button click into a view-model action chosen by mode code. Mode 1 sends
 * ChangeRecycleState and mode 2 sends BoxClick carrying the extra level value. Mode 3 checks the
 * board for a free slot first, then hands n.b the pause, resume and confirm callbacks. Any other
 * mode does nothing, and the first argument passes through unchanged as the item index.
 */
package com.valronor.pixelweaponmerge.ui.building.dialog

import android.content.Context
import androidx.core.e62
import androidx.core.n
import androidx.core.BuildingBoardOps
import com.valronor.pixelweaponmerge.R
import com.valronor.pixelweaponmerge.ui.game.GameStore

class UpgradeClickHandler(
    private val viewModel: BuildingViewModel,
    private val context: Context
) : (Int, Int, Int) -> Unit {
    override operator fun invoke(itemIndex: Int, mode: Int, howLevel: Int) {
        when(mode) {
            1 -> {
                viewModel.handleAction(BuildingAction.ChangeRecycleState(itemIndex, mode))
            }
            2 -> {
                val action: BuildingAction.BoxClick = BuildingAction.BoxClick(itemIndex, howLevel)
                viewModel.handleAction(action)
            }
            3 -> {
                // Mode 3 calls n.b only when the board has an empty slot. Otherwise it shows the
                // no-place message.
                if (BuildingBoardOps.hasEmptySlot(GameStore.viewModel().items)) {
                    n.b(context, ClearFlagOnTrue, SetFlagTrue, ConfirmUpgradeAction(viewModel, itemIndex))
                } else {
                    e62.a(context.getString(R.string.game_no_place))
                }
            }
        }
    }
}
