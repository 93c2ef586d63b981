package com.valronor.pixelweaponmerge.configs.bean.sync

import androidx.core.Building

/** The cloud save: highest level, the board, the buy counts per level, its version and the coins. */
data class GameSyncBean(
    val highestLevel: Int,
    val content: List<Building>,
    val shopData: Map<String, Int>?,
    val version: Int,
    val totalCoins: Double,
)
