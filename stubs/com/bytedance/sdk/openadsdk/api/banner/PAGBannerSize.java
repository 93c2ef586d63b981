// Stand-in for Pangle's PAGBannerSize (the SDK is not served here); see AdStandIns.
package com.bytedance.sdk.openadsdk.api.banner;

public class PAGBannerSize {
    public final int width, height;

    public PAGBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
