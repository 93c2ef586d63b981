// Stand-in for Pangle's PAGInterstitialAdInteractionListener (the SDK is not served here); see AdStandIns.
package com.bytedance.sdk.openadsdk.api.interstitial;

public interface PAGInterstitialAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();
}
