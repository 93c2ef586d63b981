// Stand-in for AppLovin MAX's MaxAdView (the SDK is not served here); see AdStandIns.
package com.applovin.mediation.ads;

import android.content.Context;
import android.view.View;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.valronor.pixelweaponmerge.ad.AdStandIns;

/** A banner view: loadAd calls loaded then displayed, or load failed. */
public class MaxAdView extends View {
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Context context) {
        // The ad unit id is ignored.
        super(context);
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdStandIns.call("MaxAdView.loadAd");
        AdStandIns.onMain(() -> {
            if (AdStandIns.failLoads()) {
                // Reports an empty ad unit id; MAX passes the view's own.
                listener.onAdLoadFailed("", new MaxError());
                return;
            }
            listener.onAdLoaded(new MaxAd());
            listener.onAdDisplayed(new MaxAd());
        });
    }

    public void destroy() {
        listener = null;
    }
}
