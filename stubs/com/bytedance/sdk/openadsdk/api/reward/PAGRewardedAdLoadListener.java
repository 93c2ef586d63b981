// Stand-in for Pangle's PAGRewardedAdLoadListener (the SDK is not served here); see AdStandIns.
package com.bytedance.sdk.openadsdk.api.reward;

public interface PAGRewardedAdLoadListener {
    void onAdLoaded(PAGRewardedAd ad);

    void onError(int code, String message);
}
