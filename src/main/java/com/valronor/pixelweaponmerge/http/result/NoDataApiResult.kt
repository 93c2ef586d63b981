/*
 * Base of the reply envelopes. Subclasses override apiResult only to narrow its return type, so
 * the code check lives here and callers chain apiResult() and then read data.
 */
package com.valronor.pixelweaponmerge.http.result

import androidx.core.p9

/**
 * The server's answer envelope {code, msg}; code 200 is success.
 */
open class NoDataApiResult(val code: Int = 0, val msg: String? = null) {
    /** Returns this answer when it succeeded, else throws it as a p9 carrying the server's code. */
    open fun apiResult(): NoDataApiResult = apply { if (code != SUCCESS) throw p9(msg, code) }

    companion object {
        const val SUCCESS = 200
    }
}
