package com.valronor.pixelweaponmerge.ui.setting

import android.content.Context
import androidx.core.or

/**
 * Lets the context-bound call be passed where a no-argument callback is expected.
 */
class SettingDialogClearAction(private val context: Context) : Function0<Unit> {
    override fun invoke() {
        or.h(context)
    }
}
