// Stand-in for Google Mobile Ads' AdError (the SDK is not served here); see AdStandIns.
package com.google.android.gms.ads;

/**
 * Code only; Google's AdError also carries a message and a domain.
 */
public class AdError {
    private final int code;

    public AdError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
