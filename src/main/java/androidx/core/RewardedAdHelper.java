/*
 * Drives Unity rewarded ads on the "Rewarded_Android" placement through initialize, load and show,
 * reporting results to AdController. initAndLoad initializes the SDK if needed and then loads. The
 * load listener marks the helper ready and the start of a show clears it. Each show completion,
 * failed load or failed init goes to retryWithFallback, which gives AdController.retry one action
 * that reruns initAndLoad and one that repeats the retry. Listeners are created once and cached,
 * each bound to the activity of the call that created it.
 */
package androidx.core;

import android.app.Activity;

import com.valronor.pixelweaponmerge.app.App;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

/**
 * Unity 激励广告帮助类
 */
public final class RewardedAdHelper extends AdController {

    /**
     * Cached after the first initAndLoad on an uninitialized SDK; it keeps that call's activity.
     */
    public IUnityAdsInitializationListener initListener;
    /**
     * Cached on the first loadAd and shared by every later load.
     */
    public IUnityAdsLoadListener loadListener;
    /**
     * Cached on the first showAd; later shows reuse it along with its first activity.
     */
    public IUnityAdsShowListener showListener;

    /**
     * Readiness is tracked separately through setReady by the listeners; this method calls show
     * directly.
     */
    public void showAd(Activity activity) {
        if (App.Companion.isDebuggable()) {
            App.Companion.getInstance().getPackageName();
        }

        if (showListener == null) {
            showListener = createShowListener(activity);
        }

        UnityAds.show(activity, "Rewarded_Android", showListener);
    }

    public void initAndLoad(Activity activity) {
        // A null activity does nothing.
        if (activity != null) {
            // Loads directly when the SDK is already initialized; otherwise loading waits for
            // onInitializationComplete.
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

    public final IUnityAdsShowListener createShowListener(final Activity activity) {
        return new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowClick(String placementId) {
                if (App.Companion.isDebuggable()) {
                    App.Companion.getInstance().getPackageName();
                }
            }

            @Override
            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                if (App.Companion.isDebuggable()) {
                    App.Companion.getInstance().getPackageName();
                }

                // A skipped show reports getStateIdle and a completed one reports getStateLoading,
                // both tagged GLADFromUnity.
                if (state == UnityAds.UnityAdsShowCompletionState.SKIPPED) {
                    RewardedAdHelper.this.onSuccess(getStateIdle(), "GLADFromUnity");
                }

                if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
                    RewardedAdHelper.this.onSuccess(getStateLoading(), "GLADFromUnity");
                }

                // A stored error code is passed to the listener. Code 202 first builds a string
                // from dc2's value, ad2's last time, the elapsed seconds and two random digits,
                // runs it through q00, and stores the result with the current time in ad2.
                Number errorCode = getErrorCode();
                if (errorCode != null) {
                    int code = errorCode.intValue();
                    if (code == 202) {
                        long lastShowTime = ad2.INSTANCE.time();
                        long now = System.currentTimeMillis();
                        String count = dc2.INSTANCE.c();
                        // Elapsed time is whole seconds by integer division, so 125500 ms gives
                        // 125. nextInt(1, 9) yields 1 to 8 and nextInt(5, 9) yields 5 to 8,
                        // because the upper bound is exclusive.
                        String signature = q00.INSTANCE.a(count + "#" + lastShowTime + "#" + ((now - lastShowTime) / 1000L) + "#" + Random.Default.nextInt(1, 9) + "#" + Random.Default.nextInt(5, 9), q00.INSTANCE.b());
                        ad2.INSTANCE.c(signature, now);
                    }

                    Function1 listener = getListener();
                    if (listener != null) {
                        listener.invoke(code);
                    }
                }

                // Every completion, skipped or finished, leads to a reload through
                // retryWithFallback.
                RewardedAdHelper.this.retryWithFallback(activity);
            }

            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                if (App.Companion.isDebuggable()) {
                    App.Companion.getInstance().getPackageName();
                }

                // Show failures report the error's ordinal; a null error reports nothing, and no
                // retry starts from this path.
                if (error != null) {
                    RewardedAdHelper.this.onError2(error.ordinal(), "GLADFromUnity");
                }
            }

            @Override
            public void onUnityAdsShowStart(String placementId) {
                if (App.Companion.isDebuggable()) {
                    App.Companion.getInstance().getPackageName();
                }

                // Readiness is cleared as soon as playback starts and is set again only by a later
                // successful load of this placement.
                RewardedAdHelper.this.setReady(false);
            }
        };
    }

    public final IUnityAdsInitializationListener createInitListener(final Activity activity) {
        return new IUnityAdsInitializationListener() {
            @Override
            public void onInitializationComplete() {
                if (App.Companion.isDebuggable()) {
                    App.Companion.getInstance().getPackageName();
                }

                // Init success goes straight to loadAd with the captured activity.
                RewardedAdHelper.this.loadAd(activity);
            }

            @Override
            public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
                if (App.Companion.isDebuggable()) {
                    App.Companion.getInstance().getPackageName();
                }

                // Init failure hands control to the same retry path as a failed load.
                RewardedAdHelper.this.retryWithFallback(activity);
            }
        };
    }

    public final IUnityAdsLoadListener createLoadListener(final Activity activity) {
        return new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                if (App.Companion.isDebuggable()) {
                    App.Companion.getInstance().getPackageName();
                }

                // Only the rewarded placement marks the helper ready; loads reported for any other
                // id are ignored.
                if (Intrinsics.areEqual(placementId, "Rewarded_Android")) {
                    RewardedAdHelper.this.setReady(true);
                }
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                if (App.Companion.isDebuggable()) {
                    App.Companion.getInstance().getPackageName();
                }

                RewardedAdHelper.this.retryWithFallback(activity);
            }
        };
    }

    /**
     * Creates the load listener on first use, then requests the rewarded placement.
     */
    public final void loadAd(Activity activity) {
        if (App.Companion.isDebuggable()) {
            App.Companion.getInstance().getPackageName();
        }

        if (loadListener == null) {
            loadListener = createLoadListener(activity);
        }

        UnityAds.load("Rewarded_Android", loadListener);
    }

    public void retryWithFallback(final Activity activity) {
        if (App.Companion.isDebuggable()) {
            App.Companion.getInstance().getPackageName();
        }

        // retry receives two actions: the first reruns initAndLoad with this activity and the
        // second calls retryWithFallback again. AdController.retry decides which one runs and
        // when.
        retry(new Function0() {
            public final void invokeAction() {
                initAndLoad(activity);
            }

            @Override
            public Object invoke() {
                this.invokeAction();
                return Unit.INSTANCE;
            }
        }, new Function0() {
            public final void invokeAction() {
                retryWithFallback(activity);
            }

            @Override
            public Object invoke() {
                this.invokeAction();
                return Unit.INSTANCE;
            }
        });
    }
}
