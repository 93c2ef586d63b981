// Stand-in for AppLovin MAX's MaxAd (the SDK is not served here); see AdStandIns.
package com.applovin.mediation;

/**
 * An empty class here; MAX's MaxAd is an interface.
 */
public class MaxAd {
}
