/*
 * Each method writes one fixed debug line under the AnalyticsTracker tag. Nothing is counted,
 * stored or sent, so the calls have no required order.
 */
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

    fun logCongratulationShown() {
        Log.d("AnalyticsTracker", "congratulation shown")
    }

    fun trackPrivacyAgree() {
        Log.d("AnalyticsTracker", "privacy agreed")
    }

    fun trackPrivacyContentClick() {
        Log.d("AnalyticsTracker", "privacy policy opened")
    }

    /**
     * Despite the method's name, the line it logs is "box opened".
     */
    fun trackBuildingReplaced() {
        Log.d("AnalyticsTracker", "box opened")
    }
}
