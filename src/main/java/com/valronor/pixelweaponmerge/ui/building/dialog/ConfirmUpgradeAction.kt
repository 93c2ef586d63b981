package com.valronor.pixelweaponmerge.ui.building.dialog

import androidx.core.StepTimerController

class ConfirmUpgradeAction(
    private val viewModel: BuildingViewModel,
    private val itemIndex: Int
) : () -> Unit {
    /**
     * Turns the auto-spawn back on, then builds the weapon (DismissAction for this level).
     */
    override fun invoke() {
        StepTimerController.setAutoEnabled(true)
        viewModel.handleAction(BuildingAction.DismissAction(itemIndex))
    }
}
