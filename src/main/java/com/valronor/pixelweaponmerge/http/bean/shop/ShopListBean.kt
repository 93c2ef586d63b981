package com.valronor.pixelweaponmerge.http.bean.shop

/** The shop's goods: gold, diamond and prop goods. */
data class ShopListBean(
    val goldList: List<ShopSku> = emptyList(),
    val diamondList: List<ShopSku> = emptyList(),
    val propList: List<ShopSku> = emptyList()
)
