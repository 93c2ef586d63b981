package com.ironsource.mediationsdk.c

import com.ironsource.mediationsdk.logger.IronLog

object a {

    /**
     * Returns false, logging errorMessage as an API error, only when obj is null.
     */
    @JvmStatic
    fun a(obj: Any?, errorMessage: String): Boolean {
        val isValid: Boolean
        if (obj != null) {
            isValid = true
        } else {
            isValid = false.also { IronLog.API.error(errorMessage) }
        }
        return isValid
    }
}
