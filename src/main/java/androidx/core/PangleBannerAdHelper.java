/*
 * Loads Pangle banner ads and hands each loaded banner, wrapped in a centered FrameLayout, to the
 * success callback inherited from BaseBannerAdHelper. load builds the request and the load
 * listener once. It then either loads immediately if the SDK is initialized, or registers an init
 * callback that loads on success. The current banner is kept in bannerAd, and the previous one is
 * destroyed whenever a new one arrives. destroy releases the banner and clears the listener, so a
 * pending init success loads nothing. Clicks are forwarded to an optional clickHandler.
 */
package androidx.core;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.valronor.pixelweaponmerge.app.App;

/**
 * Pangle Banner 广告帮助类
 */
public final class PangleBannerAdHelper extends BaseBannerAdHelper {

    /**
     * Created on the first load that finds the SDK uninitialized, then reused by later loads.
     */
    public PAGSdk.PAGInitCallback initCallback;
    /**
     * Built lazily by load; destroy does not clear it, so it survives across reloads.
     */
    public PAGBannerRequest bannerRequest;
    /**
     * Cleared by destroy; the next load then builds a new one bound to that call's activity.
     */
    public PAGBannerAdLoadListener adLoadListener;
    /**
     * The banner currently handed out; replaced and destroyed on each successful load.
     */
    public PAGBannerAd bannerAd;
    /**
     * Optional, set through setClickHandler and read each time a banner is clicked.
     */
    public Function3 clickHandler;

    /**
     * Reuses the request and listener from earlier calls. The listener keeps the activity from the
     * call that created it, so later calls with another activity still build containers with the
     * first activity until destroy clears the listener.
     */
    public final void load(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        // Under debug the package name is read and the result is discarded.
        if (App.Companion.isDebuggable()) {
            App.Companion.getInstance().getPackageName();
        }

        if (bannerRequest == null) {
            // The size is fixed at 360 by 46 dp, and DisplayUtils converts it to pixels.
            bannerRequest = new PAGBannerRequest(new PAGBannerSize(DisplayUtils.dpToPx(360.0F), DisplayUtils.dpToPx(46.0F)));
        }

        if (adLoadListener == null) {
            adLoadListener = createLoadListener(activity);
        }

        // With the SDK ready, the ad loads now. Otherwise loading is deferred to the init
        // callback, which reads these same fields when it fires.
        if (PAGSdk.isInitSuccess()) {
            String placementId = AdConfig.INSTANCE.getBannerPlacementId();
            PAGBannerRequest request = bannerRequest;
            Intrinsics.checkNotNull(request);
            PAGBannerAdLoadListener listener = adLoadListener;
            Intrinsics.checkNotNull(listener);
            PAGBannerAd.loadAd(placementId, request, listener);
        } else {
            if (initCallback == null) {
                initCallback = createInitCallback();
            }
            // The same callback object is passed on every load call made while the SDK is still
            // uninitialized.
            PAGSdk.addPAGInitCallback(initCallback);
        }
    }

    /**
     * Releases the current banner and drops the load listener; bannerRequest and initCallback are
     * kept for the next load.
     */
    public final void destroy() {
        PAGBannerAd ad = bannerAd;
        if (ad != null) {
            ad.destroy();
        }

        bannerAd = null;
        // Clearing the listener forces the next load to build a new one for that call's activity.
        adLoadListener = null;
    }

    /**
     * The fields are read when success fires, not when the callback is made, so adLoadListener
     * must still be set at that point.
     * Once destroy() has cleared it, success loads nothing.
     */
    public final PAGSdk.PAGInitCallback createInitCallback() {
        return new PAGSdk.PAGInitCallback() {
            @Override
            public void fail(int code, String msg) {
                if (App.Companion.isDebuggable()) {
                    App.Companion.getInstance().getPackageName();
                }
            }

            @Override
            public void success() {
                if (App.Companion.isDebuggable()) {
                    App.Companion.getInstance().getPackageName();
                }

                String placementId = AdConfig.INSTANCE.getBannerPlacementId();
                PAGBannerRequest request = bannerRequest;
                // destroy never clears bannerRequest, so it is already set once load has run.
                Intrinsics.checkNotNull(request);
                PAGBannerAdLoadListener listener = adLoadListener;
                if (listener == null) return;
                Intrinsics.checkNotNull(listener);
                PAGBannerAd.loadAd(placementId, request, listener);
            }
        };
    }

    /**
     * The activity is captured so that each loaded banner's container is built with it.
     */
    public final PAGBannerAdLoadListener createLoadListener(final Activity activity) {
        return new PAGBannerAdLoadListener() {
            @Override
            public void onAdLoaded(final PAGBannerAd bannerAds) {
                if (App.Companion.isDebuggable()) {
                    App.Companion.getInstance().getPackageName();
                }

                // A null ad is treated like a load error and reported only through the failure
                // callback.
                if (bannerAds == null) {
                    BannerFailureCallback failureCallback = getFailureCallback();
                    if (failureCallback != null) {
                        failureCallback.onFailure();
                    }
                } else {
                    // The interaction listener is attached before the container is handed out, so
                    // clicks on this banner reach clickHandler.
                    bannerAds.setAdInteractionListener(new PAGBannerAdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            if (App.Companion.isDebuggable()) {
                                App.Companion.getInstance().getPackageName();
                            }

                            // clickHandler is read at click time, so a handler set after loading
                            // still applies.
                            Function3 handler = PangleBannerAdHelper.this.clickHandler;
                            if (handler != null) {
                                View bannerView = bannerAds.getBannerView();
                                Intrinsics.checkNotNullExpressionValue(bannerView, "bannerAds.bannerView");
                                // Passes two fixed key strings and the clicked banner view to the
                                // handler.
                                handler.invoke("PAG_BANNER_CLICK_COUNT", "PAG_BANNER_BEGIN_BLOCK_TIME", bannerView);
                            }
                        }

                        @Override
                        public void onAdDismissed() {
                            if (App.Companion.isDebuggable()) {
                                App.Companion.getInstance().getPackageName();
                            }
                        }

                        @Override
                        public void onAdShowed() {
                            if (App.Companion.isDebuggable()) {
                                App.Companion.getInstance().getPackageName();
                            }
                        }
                    });

                    FrameLayout container = new FrameLayout(activity);
                    View bannerView = bannerAds.getBannerView();
                    // -2 is WRAP_CONTENT for both sides and gravity 17 is CENTER, so the banner
                    // sits at its own size in the middle of the container.
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
                    params.gravity = 17;
                    container.addView(bannerView, params);
                    // The old banner is destroyed before the new one takes its place, so the
                    // helper holds at most one ad at a time.
                    PAGBannerAd previousAd = bannerAd;
                    if (previousAd != null) {
                        previousAd.destroy();
                    }

                    bannerAd = bannerAds;
                    // The success callback receives the wrapping container, not the raw banner
                    // view.
                    BannerSuccessCallback successCallback = getSuccessCallback();
                    if (successCallback != null) {
                        successCallback.onSuccess(container);
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                if (App.Companion.isDebuggable()) {
                    App.Companion.getInstance().getPackageName();
                    new StringBuilder().append("PangleBannerADHelper  ---->  onError   code:").append(code)
                            .append("   message:").append(message);
                }

                // A null message skips error reporting, but the failure callback still runs.
                if (message != null) {
                    reportError(message, "GLADFromPAG");
                }

                BannerFailureCallback failureCallback = getFailureCallback();
                if (failureCallback != null) {
                    failureCallback.onFailure();
                }
            }
        };
    }

    /**
     * Replaces any earlier handler; a null action is rejected.
     */
    public final void setClickHandler(Function3 action) {
        Intrinsics.checkNotNullParameter(action, "action");
        clickHandler = action;
    }

}
