/*
 * Opens pages through ACTION_VIEW intents and reads strings from the application instance. openUrl
 * adds FLAG_ACTIVITY_NEW_TASK, so any context can start it; h adds no flag and so needs an
 * Activity context. Neither catches the ActivityNotFoundException thrown when no app can open the
 * link.
 */
package androidx.core

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.valronor.pixelweaponmerge.app.App

/** App resources outside composition (BrowserUtils). */
object or {
    @JvmStatic
    fun d(id: Int): String = App.instance.getString(id)

    /** Opens the page in the browser; no URL opens nothing. */
    @JvmStatic
    fun openUrl(context: Context, url: String?) {
        if (!url.isNullOrEmpty()) context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Opens the game's store page in the browser. */
    @JvmStatic
    fun h(context: Context) = context.startActivity(
        Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}"))
    )
}
