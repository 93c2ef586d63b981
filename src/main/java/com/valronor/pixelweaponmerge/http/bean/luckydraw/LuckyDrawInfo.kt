package com.valronor.pixelweaponmerge.http.bean.luckydraw

import com.valronor.pixelweaponmerge.http.bean.user.UserAssetsVO

/**
 * A prize on the wheel: type 1 gold, 2 diamonds (3 is labelled in minutes), number its amount, icon its image URL.
 */
data class LuckyDrawInfo(
    val itemId: Int = 0,
    val type: Int = 0,
    val number: Int = 0,
    val icon: String? = null
)

/** Today's wheel: its prizes in ring order, the draws made today and the draws allowed a day. */
data class LuckyDrawBean(
    val items: List<LuckyDrawInfo> = emptyList(),
    val todayNum: Int = 0,
    val maxCount: Int = 0
)

/** A draw: the prize drawn, today's draws after it and the player's assets with the prize credited. */
data class LuckyDrawResultBean(
    val itemId: Int = 0,
    val todayNum: Int = 0,
    val assetsVO: UserAssetsVO? = null
)
