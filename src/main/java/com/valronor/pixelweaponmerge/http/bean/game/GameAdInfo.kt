/*
 * Holds nullable id, adUrl and jumpUrl strings plus an Int states defaulting to 0.
 */
package com.valronor.pixelweaponmerge.http.bean.game

data class GameAdInfo(
    val id: String? = null,
    val adUrl: String? = null,
    val jumpUrl: String? = null,
    val states: Int = 0
)
