// Stand-in for Pangle's PAGBannerAdInteractionListener (the SDK is not served here); see AdStandIns.
package com.bytedance.sdk.openadsdk.api.banner;

public interface PAGBannerAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();
}
