// Stand-in for Unity Ads' IUnityAdsInitializationListener (the SDK is not served here); see AdStandIns.
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {
    void onInitializationComplete();

    void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message);
}
