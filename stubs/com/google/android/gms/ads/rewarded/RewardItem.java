// Stand-in for Google Mobile Ads' RewardItem (the SDK is not served here); see AdStandIns.
package com.google.android.gms.ads.rewarded;

/**
 * Empty here; Google's reward item has getAmount and getType.
 */
public class RewardItem {
}
