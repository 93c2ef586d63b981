package com.valronor.pixelweaponmerge.ui.building.dialog

import androidx.core.StepTimerController

/**
 * Turns the auto-spawn back on when the ad closes without a reward.
 */
object SetFlagTrue : () -> Unit {
    override fun invoke() {
        StepTimerController.setAutoEnabled(true)
    }
}
