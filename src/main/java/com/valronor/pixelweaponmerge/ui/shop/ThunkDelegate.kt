/*
 * A no-argument callback that simply runs the wrapped callback.
 */
package com.valronor.pixelweaponmerge.ui.shop

class ThunkDelegate(private val callback: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        callback()
    }

}
