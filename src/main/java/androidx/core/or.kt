package androidx.core

import com.valronor.pixelweaponmerge.app.App

/** App resources outside composition (BrowserUtils). */
object or {
    @JvmStatic
    fun d(id: Int): String = App.instance.getString(id)
}
