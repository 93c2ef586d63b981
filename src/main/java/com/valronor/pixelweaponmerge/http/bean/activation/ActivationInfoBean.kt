package com.valronor.pixelweaponmerge.http.bean.activation

/**
 * Defaults -2 and -1 differ, so a default instance never meets its requirement.
 */
data class ActivationInfoBean(
    val currentBigTurntable: Int = -2,
    val currentIsLogin: Boolean = false,
    val requireBigTurntable: Int = -1,
    val requireLogin: Boolean = true,
    /** The awards of an activation the server has confirmed; null while not activated. */
    val awardsDeclares: String? = null
)
