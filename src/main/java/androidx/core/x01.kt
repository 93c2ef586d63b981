package androidx.core

import android.app.Application
import android.content.Context
import java.util.Locale

/** The app's locale: the system's, applied to the app's context. */
object x01 {
    fun e(): Locale = Locale.getDefault()

    /**
     * Copies the configuration before setting the locale, so base itself is unchanged; a null base
     * gives null.
     */
    fun a(base: Context?): Context? {
        base ?: return null
        val config = android.content.res.Configuration(base.resources.configuration).apply { setLocale(e()) }
        return base.createConfigurationContext(config)
    }

    /**
     * Unlike a, f changes the application's configuration object in place.
     */
    fun f(app: Application) {
        Locale.setDefault(e())
        app.resources.configuration.setLocale(e())
    }
}
