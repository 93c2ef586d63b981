/*
 * Forwards the id to i together with hx0.a() and returns the resulting td.
 */
package com.valronor.pixelweaponmerge.ui.game

import androidx.core.hx0
import androidx.core.td
import androidx.core.to1

fun to1.launchById(id: Int): td {
    return this.i(id, hx0.a())
}
