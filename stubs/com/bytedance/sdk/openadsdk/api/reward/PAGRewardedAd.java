// Stand-in for Pangle's PAGRewardedAd (the SDK is not served here); see AdStandIns.
package com.bytedance.sdk.openadsdk.api.reward;

import android.app.Activity;
import com.valronor.pixelweaponmerge.ad.AdStandIns;

/** Loads at once; show calls the listener as Pangle does: shown, reward earned (not if closed early), dismissed. */
public class PAGRewardedAd {
    private PAGRewardedAdInteractionListener listener;

    public static void loadAd(String id, PAGRewardedRequest request, PAGRewardedAdLoadListener loadListener) {
        AdStandIns.call("PAGRewardedAd.loadAd");
        AdStandIns.onMain(() -> {
            if (AdStandIns.failLoads()) loadListener.onError(AdStandIns.LOAD_ERROR, "stand-in load failure");
            else loadListener.onAdLoaded(new PAGRewardedAd());
        });
    }

    public void setAdInteractionListener(PAGRewardedAdInteractionListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        AdStandIns.call("PAGRewardedAd.show");
        AdStandIns.onMain(() -> {
            listener.onAdShowed();
            // onUserEarnedRewardFail is never called; Pangle calls it when granting the reward
            // fails.
            if (!AdStandIns.closeEarly()) listener.onUserEarnedReward(new PAGRewardItem());
            listener.onAdDismissed();
        });
    }
}
