package com.valronor.pixelweaponmerge.http.bean.app

import com.valronor.pixelweaponmerge.http.bean.user.WebGiftBean

/**
 * The app-info answer: the web-gift button's settings.
 */
data class AppInfoBean(
    val webGift: WebGiftBean? = null
)
