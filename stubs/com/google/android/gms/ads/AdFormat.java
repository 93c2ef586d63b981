// Stand-in for Google Mobile Ads' AdFormat (the SDK is not served here); see AdStandIns.
package com.google.android.gms.ads;

/**
 * Google's enum also has BANNER and NATIVE.
 */
public enum AdFormat {
    INTERSTITIAL,
    REWARDED
}
