/*
 * Returns whether obj is non-null, logging errorMessage under the IronLog tag only when it is
 * null.
 */
package com.ironsource.mediationsdk.c

import android.util.Log

object a {

    @JvmStatic
    fun a(obj: Any?, errorMessage: String): Boolean {
        val isValid: Boolean
        if (obj != null) {
            isValid = true
        } else {
            isValid = false.also { Log.e("IronLog", errorMessage) }
        }
        return isValid
    }
}
