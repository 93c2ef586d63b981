// Stand-in for Pangle's PAGAppOpenAdInteractionListener (the SDK is not served here); see AdStandIns.
package com.bytedance.sdk.openadsdk.api.open;

public interface PAGAppOpenAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();
}
