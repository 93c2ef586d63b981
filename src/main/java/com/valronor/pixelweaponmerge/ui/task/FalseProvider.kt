/*
 * Singleton () -> Boolean provider whose invoke always returns false.
 */
package com.valronor.pixelweaponmerge.ui.task

object FalseProvider : () -> Boolean {
    override fun invoke(): Boolean = false
}
