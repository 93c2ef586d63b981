/*
 * Declared suspend, so it can be called only from a coroutine; its body only calls dc2.j().
 */
package com.valronor.pixelweaponmerge.ui.game

import androidx.core.dc2

suspend fun PrepareSuspend() {
    dc2.j()
}
