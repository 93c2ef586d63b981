package com.valronor.pixelweaponmerge.http.bean.publicity

import com.valronor.pixelweaponmerge.http.bean.user.UserAssetsVO

/**
 * The publicity offer: the gift's gold, the gold it has credited in this stage, the diamond price, the ads
 * watched and allowed in this stage, whether the diamond offer was taken, and the player's assets.
 */
data class PublicityBean(
    val gift: Long = 0L,
    val collected: Long = 0L,
    val price: Int = 0,
    val adNum: Int = 0,
    val adMax: Int = 0,
    val claimed: Boolean = false,
    val assetsVO: UserAssetsVO? = null
)
