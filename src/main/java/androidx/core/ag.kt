/*
 * Holds the level-up reward dialog's state as an immutable value. The companion's b builds a copy
 * one field at a time, choosing each field by a bit in a mask.
 */
package androidx.core

import com.valronor.pixelweaponmerge.http.bean.levelup.LevelUpBean

/**
 * The level-up reward dialog's state. errorSource is 1 for the reward request and 2 for the
 * double reward, with the failure's code in errorCode.
 */
data class ag(
    val visible: Boolean = false,
    val level: Int = 0,
    val loading: Boolean = false,
    val claimed: Boolean = false,
    val bean: LevelUpBean? = null,
    val canDouble: Boolean = false,
    val isSpecial: Boolean = false,
    val errorSource: Int = 0,
    val errorCode: Int? = null,
) {
    /**
     * In b, each of the nine bits picks that field from state when set and the passed value when
     * clear. For example, mask 5 (bits 1 and 4) keeps state's visible and loading and takes the
     * other seven from the arguments. Mask 511 returns an exact copy of state.
     */
    companion object {
        /** A copy in which each field whose bit is set in mask keeps the value of state. */
        fun b(
            state: ag, visible: Boolean, level: Int, loading: Boolean, claimed: Boolean, bean: LevelUpBean?,
            canDouble: Boolean, isSpecial: Boolean, errorSource: Int, errorCode: Int?, mask: Int, marker: Any?
        ) = ag(
            if (mask and 1 != 0) state.visible else visible,
            if (mask and 2 != 0) state.level else level,
            if (mask and 4 != 0) state.loading else loading,
            if (mask and 8 != 0) state.claimed else claimed,
            if (mask and 16 != 0) state.bean else bean,
            if (mask and 32 != 0) state.canDouble else canDouble,
            if (mask and 64 != 0) state.isSpecial else isSpecial,
            if (mask and 128 != 0) state.errorSource else errorSource,
            if (mask and 256 != 0) state.errorCode else errorCode,
        )
    }
}
