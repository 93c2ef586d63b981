package com.valronor.pixelweaponmerge.http.bean.levelup

import com.valronor.pixelweaponmerge.http.bean.user.UserAssetsVO

/**
 * The answer to doubling a level-up reward: doubleReward true when doubled, assetsVO the assets after it.
 */
data class LevelUpDoubleBean(
    val doubleReward: Boolean = false,
    val assetsVO: UserAssetsVO? = null
)
