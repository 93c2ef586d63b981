/*
 * Adds the payload; apiResult runs the parent's code check, then returns this typed result.
 */
package com.valronor.pixelweaponmerge.http.result

/**
 * The answer envelope with a payload {code, msg, data}.
 */
class ApiResult<T>(code: Int = 0, msg: String? = null, val data: T) : NoDataApiResult(code, msg) {
    override fun apiResult(): ApiResult<T> = apply { super.apiResult() }
}
