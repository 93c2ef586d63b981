/*
 * Passes a LevelUpBean's level and aSign, plus ad2.b(), to h and returns the resulting td.
 */
package com.valronor.pixelweaponmerge.ui.game

import androidx.core.ad2
import androidx.core.td
import androidx.core.to1
import com.valronor.pixelweaponmerge.http.bean.levelup.LevelUpBean

fun to1.launchLevelUp(levelUp: LevelUpBean): td {
    return this.h(levelUp.level, levelUp.aSign, ad2.b())
}
