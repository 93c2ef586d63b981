// Stand-in for Pangle's PAGAppOpenRequest (the SDK is not served here); see AdStandIns.
package com.bytedance.sdk.openadsdk.api.open;

public class PAGAppOpenRequest {
}
