// Stand-in for AppLovin MAX's MaxRewardedAd (the SDK is not served here); see AdStandIns.
package com.applovin.mediation.ads;

import android.content.Context;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.valronor.pixelweaponmerge.ad.AdStandIns;

/** Loads at once; showAd calls displayed, video started/completed, rewarded, hidden. */
public class MaxRewardedAd {
    private MaxRewardedAdListener listener;
    private boolean ready;

    public static MaxRewardedAd getInstance(String adUnitId, Context context) {
        // A new object on every call; MAX keeps one instance per ad unit id.
        return new MaxRewardedAd();
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdStandIns.call("MaxRewardedAd.loadAd");
        AdStandIns.onMain(() -> {
            ready = !AdStandIns.failLoads();
            // A failed load reports an empty ad unit id, not the ad's own.
            if (ready) listener.onAdLoaded(new MaxAd());
            else listener.onAdLoadFailed("", new MaxError());
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        AdStandIns.call("MaxRewardedAd.showAd");
        ready = false;
        AdStandIns.onMain(() -> {
            MaxAd ad = new MaxAd();
            listener.onAdDisplayed(ad);
            listener.onRewardedVideoStarted(ad);
            listener.onRewardedVideoCompleted(ad);
            listener.onUserRewarded(ad, new MaxReward());
            listener.onAdHidden(ad);
        });
    }

    public void destroy() {
        listener = null;
    }
}
