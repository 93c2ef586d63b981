// Stand-in for Pangle's PAGAppOpenAdLoadListener (the SDK is not served here); see AdStandIns.
package com.bytedance.sdk.openadsdk.api.open;

public interface PAGAppOpenAdLoadListener {
    void onAdLoaded(PAGAppOpenAd ad);

    void onError(int code, String message);
}
