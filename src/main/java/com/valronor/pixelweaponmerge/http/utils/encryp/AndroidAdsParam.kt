package com.valronor.pixelweaponmerge.http.utils.encryp

/**
 * The device's advertising id, sent as Param.device.
 */
data class AndroidAdsParam(
    val gaid: String? = null
)
