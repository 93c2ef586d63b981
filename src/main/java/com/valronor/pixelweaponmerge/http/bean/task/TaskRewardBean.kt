package com.valronor.pixelweaponmerge.http.bean.task

import com.valronor.pixelweaponmerge.http.bean.user.UserAssetsVO

/** A task's reward claimed: the player's assets after it. */
data class TaskRewardBean(val assetsVO: UserAssetsVO? = null)
