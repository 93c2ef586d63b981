// Stand-in for Google Mobile Ads' RewardedAd (the SDK is not served here); see AdStandIns.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.valronor.pixelweaponmerge.ad.AdStandIns;

/** Loads at once; show calls showed, impression, reward earned, dismissed. */
public class RewardedAd {
    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        AdStandIns.call("RewardedAd.load");
        AdStandIns.onMain(() -> {
            if (AdStandIns.failLoads()) loadCallback.onAdFailedToLoad(new LoadAdError(AdStandIns.LOAD_ERROR));
            else loadCallback.onAdLoaded(new RewardedAd());
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        AdStandIns.call("RewardedAd.show");
        AdStandIns.onMain(() -> {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
            // The reward is always granted, even with pixelweaponmerge.adsClosed set; Google calls
            // the listener only when the user earns it.
            rewardListener.onUserEarnedReward(new RewardItem());
            callback.onAdDismissedFullScreenContent();
        });
    }
}
