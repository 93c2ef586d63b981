/*
 * Holds the signed-in user as a Compose state, backed by Gson JSON under the MMKV key "user_info".
 * load reads it lazily, o replaces it and can write it back, and the other methods derive the id,
 * save ownership and offline coins from it and from kt. The web gift is kept in memory only.
 */
package androidx.core

import androidx.compose.runtime.mutableStateOf
import com.valronor.pixelweaponmerge.http.bean.user.UserBean
import com.valronor.pixelweaponmerge.http.bean.user.UserInfoBean
import com.valronor.pixelweaponmerge.http.bean.user.WebGiftBean

/** The signed-in user (UserStore), kept in MMKV, and the web gift the server offers. */
object dc2 {
    private val store = MmkvStore.INSTANCE
    val userState = mutableStateOf<UserInfoBean?>(null)
    val webGiftState = mutableStateOf<WebGiftBean?>(null)

    /** Loads the stored user, once per process. */
    fun load() {
        // A null user means not loaded yet, so while no user is stored every call reads the store
        // again. An empty stored string is treated the same as a missing one.
        if (userState.value == null) {
            userState.value = store.getNullableString("user_info", false)?.takeIf { it.isNotEmpty() }
                ?.let { JsonHelper.INSTANCE.getGson().fromJson(it, UserInfoBean::class.java) }
        }
    }

    /** The user's id; empty before the first user load. */
    fun c(): String {
        load()
        return userState.value?.uid ?: ""
    }

    /**
     * Only a non-null userInfo replaces the current user, and it is always saved.
     */
    fun n(user: UserBean) {
        user.userInfo?.let { o(it, true) }
    }

    /**
     * With save false only the in-memory state changes. With save true the JSON is written, or
     * null when info is null, as k does.
     */
    fun o(info: UserInfoBean?, save: Boolean) {
        userState.value = info
        if (save) store.putString("user_info", info?.let { JsonHelper.INSTANCE.getGson().toJson(it) }, false)
    }

    /** Whether the board on this device is this user's save. */
    fun d(): Boolean = c().isNotEmpty() && kt.ownerUid() == c()

    /** A new game on this device is the current user's. */
    fun j() = kt.saveOwnerUid(c())

    /** Signs the user out (a banned account). */
    fun k() = o(null, true)

    /** Whether the rating prompt is due (ReviewPrompter). */
    fun h(): Boolean = store.getBoolean("rating_due", false, false)

    /**
     * Replaces the gift, null included. No copy is stored.
     */
    fun q(webGift: WebGiftBean?) {
        webGiftState.value = webGift
    }

    /** The coins earned offline in ms: the income a second, 5 % more per offline-income level. */
    fun offlineCoins(ms: Long): Double = StepTimerController.getDisplayedCredits() * (ms / 1000) * (1 + 0.05 * kt.m())
}
