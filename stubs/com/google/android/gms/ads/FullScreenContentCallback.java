// Stand-in for Google Mobile Ads' FullScreenContentCallback (the SDK is not served here); see AdStandIns.
package com.google.android.gms.ads;

/**
 * Lacks onAdClicked, which Google's callback also has.
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
