package com.valronor.pixelweaponmerge.ui.building.dialog

/** What a row of the building list asks the view model to do. */
sealed class BuildingAction {
    /** Place a weapon of this level on the board (count: how it is placed, as GenerateBuilding's useType). */
    class ChangeRecycleState(val position: Int, val count: Int) : BuildingAction()

    /** Buy a weapon of this level for cost diamonds. */
    class BoxClick(val slot: Int, val cost: Int) : BuildingAction()

    /** Build a weapon of this level at once (after a rewarded ad). */
    class DismissAction(val position: Int) : BuildingAction()
}
