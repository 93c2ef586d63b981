// Stand-in for AppLovin MAX's MaxReward (the SDK is not served here); see AdStandIns.
package com.applovin.mediation;

/**
 * An empty class here; MAX's MaxReward is an interface.
 */
public class MaxReward {
}
