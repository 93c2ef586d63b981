/*
 * Holds one immutable snapshot of the global screen, which n90 exposes as Compose State. Every
 * field has a default, so o90() is the state before any load.
 */
package androidx.core

import com.valronor.pixelweaponmerge.http.bean.game.GameAdInfo

/**
 * The global screen state (EventState): startup loading, the user-info failure, the account
 * status, the update prompt, how often the user info loaded this run, and the game ad.
 */
data class o90(
    val loading: Boolean = false,
    val errorInfo: bc? = null,
    val statusCode: sj? = null,
    val updateInfo: wb2? = null,
    val openCount: Int = 0,
    val ad: GameAdInfo? = null,
) {
    fun d(): bc? = errorInfo

    fun h(): Int = openCount
}
