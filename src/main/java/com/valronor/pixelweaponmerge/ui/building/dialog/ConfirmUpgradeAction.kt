package com.valronor.pixelweaponmerge.ui.building.dialog

import androidx.core.w80

class ConfirmUpgradeAction(
    private val viewModel: BuildingViewModel,
    private val itemIndex: Int
) : () -> Unit {
    /**
     * Sets the flag before dispatching DismissAction for this index.
     */
    override fun invoke() {
        w80.a.R(true)
        viewModel.handleAction(BuildingAction.DismissAction(itemIndex))
    }
}
