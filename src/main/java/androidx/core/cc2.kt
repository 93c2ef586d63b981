package androidx.core

import androidx.compose.runtime.mutableStateOf
import com.valronor.pixelweaponmerge.http.bean.user.UserAssetsVO

/** The player's gold and diamonds as the server last reported them (AssetsStore). */
object cc2 {
    val assets = mutableStateOf(UserAssetsVO())

    fun j(assetsVO: UserAssetsVO?) {
        assetsVO?.let { assets.value = it }
    }
}
