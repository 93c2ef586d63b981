/*
 * Wraps one optional GameAdInfo; ad is null unless one is supplied.
 */
package com.valronor.pixelweaponmerge.http.bean.game

data class GameAdBean(
    val ad: GameAdInfo? = null
)
