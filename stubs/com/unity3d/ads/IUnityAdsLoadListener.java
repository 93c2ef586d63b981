// Stand-in for Unity Ads' IUnityAdsLoadListener (the SDK is not served here); see AdStandIns.
package com.unity3d.ads;

public interface IUnityAdsLoadListener {
    void onUnityAdsAdLoaded(String placementId);

    void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message);
}
