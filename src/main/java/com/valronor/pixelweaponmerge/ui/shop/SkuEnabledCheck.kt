package com.valronor.pixelweaponmerge.ui.shop

import com.valronor.pixelweaponmerge.http.bean.shop.ShopSku

class SkuEnabledCheck(private val sku: ShopSku) : Function0<Boolean> {
    // Use type 1 stays enabled only while currentVodNum is below the price
    override fun invoke() = when (sku.goodsUseType) {
        // A null price counts as 0, so type 1 is disabled for any non-negative currentVodNum.
        1 -> sku.currentVodNum < (sku.goodsPrice?.toInt() ?: 0)
        else -> true
    }

}
