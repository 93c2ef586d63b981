// Stand-in for Pangle's PAGBannerRequest (the SDK is not served here); see AdStandIns.
package com.bytedance.sdk.openadsdk.api.banner;

public class PAGBannerRequest {
    public final PAGBannerSize size;

    public PAGBannerRequest(PAGBannerSize size) {
        this.size = size;
    }
}
