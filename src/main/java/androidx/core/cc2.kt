/*
 * Holds the player's assets, props and advanced flag as Compose states in one process-wide object,
 * so composables reading them recompose when a server reply replaces them. j and setProps ignore
 * null replies and keep the last value, and b and d derive diamonds and gold from assets.
 */
package androidx.core

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import com.valronor.pixelweaponmerge.http.bean.shop.UserPropVO
import com.valronor.pixelweaponmerge.http.bean.user.UserAssetsVO

/** The player's gold and diamonds as the server last reported them (AssetsStore). */
object cc2 {
    /**
     * An empty UserAssetsVO until the first non-null j.
     */
    val assets = mutableStateOf(UserAssetsVO())

    fun j(assetsVO: UserAssetsVO?) {
        assetsVO?.let { assets.value = it }
    }

    /** Keeps the sale-price upgrade level, which the recycle price reads (kt.c()). */
    fun t(level: Int) = MmkvStore.INSTANCE.putInt("sale_price_level", level, false)

    /**
     * Reads dc2.userState, so it turns true only once dc2 holds a user. A missing user and an
     * accountType of 0 both count as not signed in.
     */
    private val loggedIn = derivedStateOf { (dc2.userState.value?.accountType ?: 0) != 0 }

    /** Whether the stored user signed in with an account (not a guest). */
    fun g(): State<Boolean> {
        // Loading first puts the stored user, if there is one, into userState before the derived
        // value is read.
        dc2.load()
        return loggedIn
    }

    /** Whether advanced was activated (or asked for) this run. */
    val advanced = mutableStateOf(false)

    fun n(activated: Boolean) {
        advanced.value = activated
    }

    /** The props that the last purchase reported; b() and d() are the diamonds and the gold (the shop's coins) as states. */
    val props = mutableStateOf(UserPropVO())

    fun b(): State<Long> = derivedStateOf { assets.value.diamond }

    fun d(): State<Long> = derivedStateOf { assets.value.gold }

    fun setProps(propVO: UserPropVO?) {
        propVO?.let { props.value = it }
    }
}
