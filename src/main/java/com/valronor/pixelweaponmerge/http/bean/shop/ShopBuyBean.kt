package com.valronor.pixelweaponmerge.http.bean.shop

import com.valronor.pixelweaponmerge.http.bean.user.UserAssetsVO

/** A purchase: the player's assets and props after it, and for a video good the videos watched for it today. */
data class ShopBuyBean(
    val assetsVO: UserAssetsVO? = null,
    val propVO: UserPropVO? = null,
    val vdoNum: Int? = null
)

/** The player's props as the server counts them. */
data class UserPropVO(val num: Long = 0)
