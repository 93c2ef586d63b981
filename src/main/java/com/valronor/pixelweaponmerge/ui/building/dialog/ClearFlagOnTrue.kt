package com.valronor.pixelweaponmerge.ui.building.dialog

import androidx.core.StepTimerController

/**
 * Pauses the auto-spawn (StepTimerController.setAutoEnabled(false)) as the ad opens; false leaves it as it is.
 */
object ClearFlagOnTrue : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (p1) {
            StepTimerController.setAutoEnabled(false)
        }
    }
}
