// Stand-in for AppLovin's AppLovinSdkConfiguration (the SDK is not served here); see AdStandIns.
package com.applovin.sdk;

/**
 * Empty here; AppLovin's configuration has getters such as getCountryCode.
 */
public class AppLovinSdkConfiguration {
}
