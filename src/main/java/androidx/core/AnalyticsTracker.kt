package androidx.core

import android.util.Log

/** Records board events to the log. */
object AnalyticsTracker {
    fun trackMerge() {
        Log.d("AnalyticsTracker", "merge")
    }

    fun trackClick() {
        Log.d("AnalyticsTracker", "click")
    }

    fun trackBuildingReplaced() {
        Log.d("AnalyticsTracker", "box opened")
    }
}
