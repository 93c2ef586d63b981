/*
 * Uses each item value itself as its lazy-list key.
 */
package com.valronor.pixelweaponmerge.ui.building.dialog

object ItemKeyLambda : (Int) -> Any {
    override fun invoke(i: Int): Any {
        return i
    }
}
