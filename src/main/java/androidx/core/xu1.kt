package androidx.core

import com.valronor.pixelweaponmerge.http.bean.shop.ShopSku

/** A purchase that failed with this error code, kept so the retry dialog can buy it again. */
data class xu1(val code: Int?, val sku: ShopSku)
