/*
 * Carries gameData as a nullable String, null by default when not supplied.
 */
package com.valronor.pixelweaponmerge.http.bean.game

data class GameDataBean(
    val gameData: String? = null
)
