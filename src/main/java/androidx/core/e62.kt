/*
 * Shows a message as a short toast using the application context from App.instance, so no Activity
 * is needed.
 */
package androidx.core

import android.widget.Toast
import com.valronor.pixelweaponmerge.app.App

/** Short toasts (ToastHelper). */
object e62 {
    @JvmStatic
    fun a(message: String) {
        Toast.makeText(App.instance, message, Toast.LENGTH_SHORT).show()
    }
}
