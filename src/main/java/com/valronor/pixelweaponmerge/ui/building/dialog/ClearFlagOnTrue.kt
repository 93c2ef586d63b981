package com.valronor.pixelweaponmerge.ui.building.dialog

import androidx.core.w80

/**
 * Clears the w80.a.R flag only on true. False leaves the flag unchanged.
 */
object ClearFlagOnTrue : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (p1) {
            w80.a.R(false)
        }
    }
}
