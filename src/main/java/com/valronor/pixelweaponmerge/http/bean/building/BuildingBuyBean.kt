/*
 * Wraps an optional UserAssetsVO, which stays null when absent from the data.
 */
package com.valronor.pixelweaponmerge.http.bean.building

import com.valronor.pixelweaponmerge.http.bean.user.UserAssetsVO

data class BuildingBuyBean(
    val assetsVO: UserAssetsVO? = null
)
