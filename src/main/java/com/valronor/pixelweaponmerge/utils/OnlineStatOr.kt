/*
 * Reports whether a debugger is attached, through the platform's Debug class.
 */
package com.valronor.pixelweaponmerge.utils

import android.os.Debug

/** The startup check's first test: a debugger attached to the game. */
object OnlineStatOr {
    fun isDetected(): Boolean = Debug.isDebuggerConnected()
}
