package com.valronor.pixelweaponmerge.ui.building.dialog

import androidx.core.w80

/**
 * Always sets the same flag that ClearFlagOnTrue clears.
 */
object SetFlagTrue : () -> Unit {
    override fun invoke() {
        w80.a.R(true)
    }
}
