/*
 * Hands the BssignParam string straight to l and returns its td result.
 */
package com.valronor.pixelweaponmerge.ui.game

import androidx.core.td
import androidx.core.to1

fun to1.launchRequest(BssignParam: String): td {
    return this.l(BssignParam)
}
