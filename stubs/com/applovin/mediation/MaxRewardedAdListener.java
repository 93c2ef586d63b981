// Stand-in for AppLovin MAX's MaxRewardedAdListener (the SDK is not served here); see AdStandIns.
package com.applovin.mediation;

/** With the video start and completion callbacks that the code overrides (older MAX versions). */
public interface MaxRewardedAdListener extends MaxAdListener {
    void onRewardedVideoStarted(MaxAd ad);

    void onRewardedVideoCompleted(MaxAd ad);

    void onUserRewarded(MaxAd ad, MaxReward reward);
}
