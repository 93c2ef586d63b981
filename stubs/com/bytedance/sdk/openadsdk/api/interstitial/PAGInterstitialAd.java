// Stand-in for Pangle's PAGInterstitialAd (the SDK is not served here); see AdStandIns.
package com.bytedance.sdk.openadsdk.api.interstitial;

import android.app.Activity;
import com.valronor.pixelweaponmerge.ad.AdStandIns;

/** Loads at once; show calls the listener as Pangle does: shown, dismissed. */
public class PAGInterstitialAd {
    private PAGInterstitialAdInteractionListener listener;

    public static void loadAd(String id, PAGInterstitialRequest request, PAGInterstitialAdLoadListener loadListener) {
        AdStandIns.call("PAGInterstitialAd.loadAd");
        AdStandIns.onMain(() -> {
            if (AdStandIns.failLoads()) loadListener.onError(AdStandIns.LOAD_ERROR, "stand-in load failure");
            else loadListener.onAdLoaded(new PAGInterstitialAd());
        });
    }

    public void setAdInteractionListener(PAGInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        AdStandIns.call("PAGInterstitialAd.show");
        // Runs before show returns on the main thread; Pangle dismisses when the user closes.
        AdStandIns.onMain(() -> {
            listener.onAdShowed();
            listener.onAdDismissed();
        });
    }
}
