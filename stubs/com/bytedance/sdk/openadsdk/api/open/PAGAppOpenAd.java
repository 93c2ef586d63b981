// Stand-in for Pangle's PAGAppOpenAd (the SDK is not served here); see AdStandIns.
package com.bytedance.sdk.openadsdk.api.open;

import android.app.Activity;
import com.valronor.pixelweaponmerge.ad.AdStandIns;

/** Loads at once; show calls the listener as Pangle does: shown, dismissed. */
public class PAGAppOpenAd {
    /** The activity that the last ad was shown on. */
    public static Activity shownOn;
    private PAGAppOpenAdInteractionListener listener;

    public static void loadAd(String id, PAGAppOpenRequest request, PAGAppOpenAdLoadListener loadListener) {
        AdStandIns.call("PAGAppOpenAd.loadAd");
        AdStandIns.onMain(() -> {
            if (AdStandIns.failLoads()) loadListener.onError(AdStandIns.LOAD_ERROR, "stand-in load failure");
            else loadListener.onAdLoaded(new PAGAppOpenAd());
        });
    }

    public void setAdInteractionListener(PAGAppOpenAdInteractionListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        AdStandIns.call("PAGAppOpenAd.show");
        shownOn = activity;
        // Both callbacks run before show returns on the main thread; Pangle dismisses only when
        // the user closes the ad.
        AdStandIns.onMain(() -> {
            listener.onAdShowed();
            listener.onAdDismissed();
        });
    }

    public java.util.Map<String, Object> getMediaExtraInfo() {
        return new java.util.HashMap<>();
    }
}
