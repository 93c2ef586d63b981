/*
 * Passes each invocation straight through to the wrapped zero-argument callback.
 */
package com.valronor.pixelweaponmerge.ui.setting

class SettingDialogCallbackWrapper(private val callback: Function0<Unit>) : Function0<Unit> {
    override fun invoke() {
        callback.invoke()
    }
}
