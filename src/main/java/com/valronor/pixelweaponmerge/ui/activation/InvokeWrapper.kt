/*
 * Wraps a lambda in a named () -> Unit class that calls it on invoke.
 */
package com.valronor.pixelweaponmerge.ui.activation

/**
 * 调用传入的回调
 *
 */
class InvokeWrapper(private val block: () -> Unit) : () -> Unit {

    override fun invoke() {
        block()
    }
}
