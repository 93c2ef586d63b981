/*
 * Calls j with the URL and parameters and returns only the data field of apiResult.
 */
package com.valronor.pixelweaponmerge.ui.game

import androidx.core.o9

suspend fun o9.invokeSuspendWithLoad(url: String, params: Map<String, @JvmSuppressWildcards Any>): @JvmSuppressWildcards Any? {
    return j(url, params).apiResult().data
}
