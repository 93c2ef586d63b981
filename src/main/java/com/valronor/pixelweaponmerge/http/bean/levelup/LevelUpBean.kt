package com.valronor.pixelweaponmerge.http.bean.levelup

import com.valronor.pixelweaponmerge.http.bean.user.UserAssetsVO

/**
 * The reward for reaching a level: gold and diamonds, aSign the server's ticket for doubling it, doubleReward
 * true once doubled, assetsVO the player's assets after the reward.
 */
data class LevelUpBean(
    val level: Int = 0,
    val aSign: Int = 0,
    val gold: Long = 0,
    val diamond: Long = 0,
    val doubleReward: Boolean = false,
    val assetsVO: UserAssetsVO? = null
)
