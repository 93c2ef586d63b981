// Stand-in for AppLovin MAX's MaxError (the SDK is not served here); see AdStandIns.
package com.applovin.mediation;

/**
 * An empty class here; MAX's MaxError is an interface.
 */
public class MaxError {
}
