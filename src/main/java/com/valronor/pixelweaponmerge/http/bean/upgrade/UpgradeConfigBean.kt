package com.valronor.pixelweaponmerge.http.bean.upgrade

/** The diamond costs of the next offline-income and sale-price levels. */
data class UpgradeConfigBean(
    val oPrice: Int = 0,
    val sPrice: Int = 0
)
