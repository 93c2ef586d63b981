// Stand-in for Google Mobile Ads' AdRequest (the SDK is not served here); see AdStandIns.
package com.google.android.gms.ads;

public class AdRequest {
    /**
     * Only build here; Google's builder also adds keywords and extras.
     */
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
