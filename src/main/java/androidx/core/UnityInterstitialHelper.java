/*
 * Loads and shows a Unity Ads interstitial for the fixed placement Interstitial_Android.
 * initialize loads straight away when the SDK is already initialized, or else initializes it with
 * a listener whose completion triggers the same load. A successful load for that placement marks
 * the helper ready. When a show starts, the helper reports to the base class and clears readiness;
 * show completion reports any error code to the listener, and show failure passes the error on.
 * The load, initialization and show listeners are each created once and keep the activity from the
 * call that created them.
 */
package androidx.core;

import android.app.Activity;

import com.valronor.pixelweaponmerge.app.App;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class UnityInterstitialHelper extends AdController {
    public IUnityAdsInitializationListener initListener;
    public IUnityAdsLoadListener loadListener;
    public IUnityAdsShowListener showListener;
    public final IUnityAdsLoadListener createLoadListener(final Activity activity) {
        return new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                App.Companion companion = App.Companion;
                if (companion.isDebuggable()) {
                    companion.getInstance().getPackageName();
                }
                // Loads for any other placement id are ignored, so only this placement sets ready.
                if (Intrinsics.areEqual(placementId, "Interstitial_Android")) {
                    setReady(true);
                }
            }
            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                App.Companion companion = App.Companion;
                if (companion.isDebuggable()) {
                    companion.getInstance().getPackageName();
                }
                // Load failure calls onInterstitialDone with the activity captured by this
                // listener.
                onInterstitialDone(activity);
            }
        };
    }

    public final void loadAd(Activity activity) {
        App.Companion companion = App.Companion;
        if (companion.isDebuggable()) {
            companion.getInstance().getPackageName();
        }
        // Created only on the first call, so later calls with another activity still use the
        // listener built for the first one.
        if (loadListener == null) {
            loadListener = createLoadListener(activity);
        }
        UnityAds.load("Interstitial_Android", loadListener);
    }

    public void initialize(final Activity activity) {
        App.Companion companion = App.Companion;
        if (companion.isDebuggable()) {
            companion.getInstance().getPackageName();
        }
        // With a null activity nothing is loaded or initialized.
        if (activity != null) {
            if (UnityAds.isInitialized()) {
                loadAd(activity);
            } else {
                if (initListener == null) {
                    initListener = createInitListener(activity);
                }
                UnityAds.initialize(activity, AdConfig.UNITY_GAME_ID, initListener);
            }
        }
    }

    public final IUnityAdsInitializationListener createInitListener(final Activity activity) {
        return new IUnityAdsInitializationListener() {
            @Override
            public void onInitializationComplete() {
                App.Companion companion = App.Companion;
                if (companion.isDebuggable()) {
                    companion.getInstance().getPackageName();
                }
                loadAd(activity);
            }
            @Override
            public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
                App.Companion companion = App.Companion;
                if (companion.isDebuggable()) {
                    companion.getInstance().getPackageName();
                }
                onInterstitialDone(activity);
            }
        };
    }

    public void showInterstitial(Activity activity) {
        App.Companion companion = App.Companion;
        if (companion.isDebuggable()) {
            companion.getInstance().getPackageName();
        }
        // The show listener is built once, so onUnityAdsShowComplete always receives the activity
        // from the first call here.
        if (showListener == null) {
            showListener = createShowListener(activity);
        }

        IUnityAdsShowListener showListener = this.showListener;

        UnityAds.show(activity, "Interstitial_Android", showListener);
    }

    public final IUnityAdsShowListener createShowListener(final Activity activity) {
        return new IUnityAdsShowListener() {

            @Override
            public void onUnityAdsShowClick(String placementId) {
                App.Companion companion = App.Companion;
                if (companion.isDebuggable()) {
                    companion.getInstance().getPackageName();
                }
            }
            @Override
            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                App.Companion companion = App.Companion;
                if (companion.isDebuggable()) {
                    companion.getInstance().getPackageName();
                }
                onInterstitialDone(activity);
                // The listener fires only for a non-null error code, after onInterstitialDone has
                // run.
                Number errorCode = getErrorCode();
                if (errorCode != null) {
                    int value = errorCode.intValue();
                    Function1 listener = getListener();
                    if (listener != null) {
                        listener.invoke(value);
                    }
                }
            }
            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                App.Companion companion = App.Companion;
                if (companion.isDebuggable()) {
                    companion.getInstance().getPackageName();
                }

                UnityAds.UnityAdsShowError error2 = error;
                if (error2 != null) {
                    // Passes the error enum's ordinal, its position in declaration order, as the
                    // code; a null error skips the report.
                    onError2(error2.ordinal(), "GLADFromUnity");
                }
            }
            @Override
            public void onUnityAdsShowStart(String placementId) {
                App.Companion companion = App.Companion;
                if (companion.isDebuggable()) {
                    companion.getInstance().getPackageName();
                }
                // Readiness is cleared as soon as showing starts, and only a later successful load
                // for this placement sets it again.
                onSuccess(getStateLoading(), "GLADFromUnity");
                setReady(false);
            }
        };
    }

    /**
     * Shared endpoint for load failure, initialization failure and show completion, each passing
     * its listener's captured activity; its body only runs the debuggable check.
     */
    public void onInterstitialDone(Activity activity) {
        App.Companion companion = App.Companion;
        if (companion.isDebuggable()) {
            companion.getInstance().getPackageName();
        }
    }
}
