package com.valronor.pixelweaponmerge.http.bean.shop

/**
 * One shop good: what it gives (goodsType 1 gold, 2 diamonds, 3 props; goodsNum of them) and how it is paid
 * (goodsUseType 1 a video, goodsPrice the videos a day; 2 diamonds and 3 coins, goodsPrice of them).
 * currentVodNum: the videos watched for it today.
 */
data class ShopSku(
    val goodsId: Int,
    val goodsType: Int,
    val goodsNum: Int,
    val goodsPrice: Long?,
    val goodsUseType: Int,
    val currentVodNum: Int = 0
)
