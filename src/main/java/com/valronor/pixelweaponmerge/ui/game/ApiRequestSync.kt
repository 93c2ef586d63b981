package com.valronor.pixelweaponmerge.ui.game

import androidx.core.o9

// The path argument is not used by this request.
suspend fun o9.invokeSuspendWithSync(url: String, params: Map<String, @JvmSuppressWildcards Any>): @JvmSuppressWildcards Any? {
    // Two calls that differ only in url make the same request.
    return h(params).apiResult().data
}
