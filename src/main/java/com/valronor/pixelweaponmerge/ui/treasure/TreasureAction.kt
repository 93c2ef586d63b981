/*
 * Lists the events the treasure dialog sends to TreasureViewModel.onAction: two load the box's
 * state, one follows the claim ad opening or ending, and one claims the box.
 */
package com.valronor.pixelweaponmerge.ui.treasure

sealed interface TreasureAction {
    /** Load the box's state (the main page after a new day's start). */
    object Refresh : TreasureAction

    /** The dialog opened: load the box's state. */
    object DismissAction : TreasureAction

    /** The claim's rewarded ad opened (true) or ended without a reward (false). */
    data class BoxClick(val adShowing: Boolean) : TreasureAction

    /** The ad paid its reward: claim the box. */
    object ChangeRecycleState : TreasureAction
}
