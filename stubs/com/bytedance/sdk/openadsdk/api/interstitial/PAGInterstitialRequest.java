// Stand-in for Pangle's PAGInterstitialRequest (the SDK is not served here); see AdStandIns.
package com.bytedance.sdk.openadsdk.api.interstitial;

public class PAGInterstitialRequest {
}
