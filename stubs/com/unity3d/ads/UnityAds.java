// Stand-in for Unity Ads' UnityAds (the SDK is not served here); see AdStandIns.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import com.valronor.pixelweaponmerge.ad.AdStandIns;

/** Initializes and loads at once; show reports start, then completion. */
public final class UnityAds {
    private static boolean initialized;

    public enum UnityAdsShowCompletionState { SKIPPED, COMPLETED }

    public enum UnityAdsShowError { NOT_INITIALIZED, NOT_READY, INTERNAL_ERROR }

    public enum UnityAdsLoadError { INITIALIZE_FAILED, INTERNAL_ERROR, NO_FILL }

    public enum UnityAdsInitializationError { INTERNAL_ERROR, INVALID_ARGUMENT }

    public static void initialize(Context context, String gameId, IUnityAdsInitializationListener listener) {
        AdStandIns.call("UnityAds.initialize");
        AdStandIns.onMain(() -> {
            initialized = true;
            listener.onInitializationComplete();
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        AdStandIns.call("UnityAds.load");
        AdStandIns.onMain(() -> {
            if (AdStandIns.failLoads()) listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL, "stand-in load failure");
            else listener.onUnityAdsAdLoaded(placementId);
        });
    }

    /**
     * Shows without checking initialize or load; Unity Ads reports NOT_INITIALIZED or NOT_READY
     * through onUnityAdsShowFailure instead.
     */
    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        AdStandIns.call("UnityAds.show");
        AdStandIns.onMain(() -> {
            listener.onUnityAdsShowStart(placementId);
            // Always COMPLETED; Unity Ads gives SKIPPED when the user skips.
            listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
        });
    }
}
