// Stand-in for Google Mobile Ads' LoadAdError (the SDK is not served here); see AdStandIns.
package com.google.android.gms.ads;

/**
 * Google's LoadAdError also gives getResponseInfo.
 */
public class LoadAdError extends AdError {
    public LoadAdError(int code) {
        super(code);
    }
}
