package com.valronor.pixelweaponmerge.http.bean.upgrade

import com.valronor.pixelweaponmerge.http.bean.user.UserAssetsVO

/** An upgrade bought: the new levels, the next costs and the player's assets. */
data class UpgradeBean(
    val outlineIncome: Int = 0,
    val salePrice: Int = 0,
    val oPrice: Int = 0,
    val sPrice: Int = 0,
    val assetsVO: UserAssetsVO? = null
)
