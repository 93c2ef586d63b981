// Stand-in for Pangle's PAGBannerAd (the SDK is not served here); see AdStandIns.
package com.bytedance.sdk.openadsdk.api.banner;

import android.view.View;
import com.valronor.pixelweaponmerge.ad.AdStandIns;

/** Loads at once; the banner view is an empty view. */
public class PAGBannerAd {
    private View view;

    public static void loadAd(String id, PAGBannerRequest request, PAGBannerAdLoadListener loadListener) {
        AdStandIns.call("PAGBannerAd.loadAd");
        AdStandIns.onMain(() -> {
            if (AdStandIns.failLoads()) loadListener.onError(AdStandIns.LOAD_ERROR, "stand-in load failure");
            else loadListener.onAdLoaded(new PAGBannerAd());
        });
    }

    /**
     * The listener is dropped, so onAdShowed and onAdClicked never fire; Pangle's banner calls
     * them.
     */
    public void setAdInteractionListener(PAGBannerAdInteractionListener listener) {
    }

    public View getBannerView() {
        if (view == null) view = new View(com.valronor.pixelweaponmerge.app.App.Companion.getInstance());
        return view;
    }

    public void destroy() {
        view = null;
    }
}
