/*
 * Holds Int reward and openNum and Long remainTime, all zero by default, plus a nullable assetsVO.
 */
package com.valronor.pixelweaponmerge.http.bean.giftbox

import com.valronor.pixelweaponmerge.http.bean.user.UserAssetsVO

data class GiftBoxBean(
    val reward: Int = 0,
    val remainTime: Long = 0L,
    val openNum: Int = 0,
    val assetsVO: UserAssetsVO? = null
)
