/*
 * Drives one AppLovin MAX banner view and acts as its listener. buildSmallAdView creates the view
 * once, registers this object for callbacks and starts a load. The SDK then calls back: display
 * goes to the DisplayListener and load failure to the LoadFailedListener held by BannerAdBase,
 * while the other callbacks are only logged. The adView field is shared state; clearAdView
 * destroys and nulls it, after which onAdDisplayed skips the display listener.
 */
package androidx.core;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

public final class BannerAdListener extends BannerAdBase implements MaxAdViewAdListener {
    public MaxAdView adView;
    public AdAction action;


    public final void buildSmallAdView(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        logMessage("buildSmallAdView");
        // A second call reuses the same view, registers this listener on it again and starts
        // another load instead of creating a new banner.
        if (adView == null) {
            adView = new MaxAdView("YOUR_AD_UNIT_ID", activity);
        }
        MaxAdView maxAdView = adView;
        if (maxAdView != null) {
            maxAdView.setListener(this);
        }
        MaxAdView maxAdView2 = adView;
        if (maxAdView2 != null) {
            maxAdView2.loadAd();
        }
    }


    public final void clearAdView() {
        MaxAdView maxAdView = adView;
        if (maxAdView == null) {
            return;
        }
        // Destroys the view and clears the field. Later display callbacks then skip the display listener
        // because adView is null.
        maxAdView.destroy();
        adView = null;
    }


    public final void setAction(AdAction action) {
        Intrinsics.checkNotNullParameter(action, "action");
        this.action = action;
    }

    // Builds the log text but does not output it.
    public final void logMessage(String text) {
        StringBuilder sb = new StringBuilder();
        sb.append("Banner  Applovin  ---> ");
        sb.append(text);
    }


    @Override
    public void onAdClicked(MaxAd maxAd) {
        logMessage("onAdClicked");
    }

    @Override
    public void onAdCollapsed(MaxAd maxAd) {
        logMessage("onAdCollapsed");
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        logMessage("onAdDisplayFailed    " + maxAd + "   " + maxError);
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        logMessage("onAdDisplayed");
        // The displayed flag is set even when adView has been cleared and no listener is told.
        setDisplayed(true);
        MaxAdView maxAdView = adView;
        if (maxAdView != null) {
            BannerAdBase.DisplayListener displayListener = getDisplayListener();
            if (displayListener != null) {
                displayListener.onDisplayed(maxAdView);
            }
        }
    }

    @Override
    public void onAdExpanded(MaxAd maxAd) {
        logMessage("onAdExpanded");
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        logMessage("onAdHidden");
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError maxError) {
        logMessage("onAdLoadFailed  " + adUnitId + "   " + maxError);
        BannerAdBase.LoadFailedListener loadFailedListener = getLoadFailedListener();
        if (loadFailedListener != null) {
            // The listener gets no ad unit or error details; those go only into logMessage.
            loadFailedListener.onLoadFailed();
        }
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        logMessage("onAdLoaded");
    }
}
