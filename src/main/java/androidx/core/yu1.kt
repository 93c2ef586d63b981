package androidx.core

import com.valronor.pixelweaponmerge.http.bean.shop.ShopSku

/** The shop dialog's state (ShopUiState): loading, the failed purchase to retry, the goods. */
data class yu1(val loading: Boolean = false, val error: xu1? = null, val list: List<ShopSku> = emptyList())
