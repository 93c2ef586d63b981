package com.valronor.pixelweaponmerge.http.bean.user

/**
 * The player's gold and diamonds as the server counts them.
 */
data class UserAssetsVO(
    val gold: Long = 0,
    val diamond: Long = 0
)
