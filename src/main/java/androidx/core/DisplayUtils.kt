/*
 * Uses the system display density and adds 0.5 before truncating: 10 dp at density 2.75 gives 27.5
 * px, which becomes 28.
 */
package androidx.core

import android.content.res.Resources

/** Dp to pixels for PangleBannerAdHelper's banner size. */
object DisplayUtils {
    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
