// Stand-in for Pangle's PAGRewardItem (the SDK is not served here); see AdStandIns.
package com.bytedance.sdk.openadsdk.api.reward;

/**
 * Empty here; Pangle's item gives getRewardName and getRewardAmount.
 */
public class PAGRewardItem {
}
