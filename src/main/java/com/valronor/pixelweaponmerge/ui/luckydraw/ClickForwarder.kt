/*
 * Function object that calls onClick once each time it is invoked.
 */
package com.valronor.pixelweaponmerge.ui.luckydraw

class ClickForwarder(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick.invoke()
    }
}
