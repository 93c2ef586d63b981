/*
 * Holds every ad network's app and unit identifiers as compile-time string constants for the ad
 * helpers to read. bannerPlacementId is a plain val that always equals PANGLE_BANNER.
 */
package androidx.core

/**
 * The ad networks' app and unit ids, in one place. No real ids are in the tree: these are
 * placeholders in the style of the helpers' "YOUR_AD_UNIT_ID".
 */
object AdConfig {
    const val PANGLE_APP_ID = "YOUR_PANGLE_APP_ID"
    const val PANGLE_INTERSTITIAL = "YOUR_PANGLE_INTERSTITIAL_ID"
    const val PANGLE_REWARDED = "YOUR_PANGLE_REWARDED_ID"
    const val PANGLE_APP_OPEN = "YOUR_PANGLE_APP_OPEN_ID"
    const val PANGLE_BANNER = "YOUR_PANGLE_BANNER_ID"
    const val MINTEGRAL_APP_ID = "YOUR_MINTEGRAL_APP_ID"
    const val MINTEGRAL_APP_KEY = "YOUR_MINTEGRAL_APP_KEY"
    const val MAX_UNIT_ID = "YOUR_AD_UNIT_ID"
    const val UNITY_GAME_ID = "YOUR_UNITY_GAME_ID"
    const val ADMOB_REWARDED = "YOUR_ADMOB_REWARDED_ID"
    /**
     * Because this is a val and not a const, callers read it through a getter instead of having it
     * inlined.
     */
    val bannerPlacementId = PANGLE_BANNER // for PangleBannerAdHelper
}
