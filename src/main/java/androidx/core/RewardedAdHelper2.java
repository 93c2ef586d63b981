/*
 * Loads and shows a rewarded ad through the mobile ads SDK and reports outcomes to the
 * AdController base class. loadRewardedAd starts a load with a load callback created once; on
 * success that callback stores the ad, attaches a full-screen callback created once, and marks the
 * helper ready. showAd displays the stored ad and reports success when the user earns the reward.
 * Dismissal, failure to show and failure to load each lead back to requestAdLoad, which passes a
 * load action and a re-request action to the base class retry, so a new ad is sought after every
 * use or error.
 */
package androidx.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.random.Random;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.valronor.pixelweaponmerge.app.App;

public final class RewardedAdHelper2 extends AdController {
    /**
     * Currently loaded ad; set in onAdLoaded and cleared to null when a load fails.
     */
    public RewardedAd rewardedAd;
    /**
     * Created on the first load and reused afterwards, so it keeps the activity passed to that
     * first call.
     */
    public RewardedAdLoadCallback rewardedAdLoadCallback;
    /**
     * Created on the first successful load and reused for every later ad, keeping the activity
     * from that load.
     */
    public FullScreenContentCallback fullScreenContentCallback;

    /**
     * Runs when the user earns the reward; the reward item is ignored and success is reported with
     * the loading state and the source tag.
     */
    public static final void onUserEarnedReward$lambda$0(RewardedAdHelper2 this$0, RewardItem rewardItem) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onSuccess(this$0.getStateLoading(), "GLADFromAdMob");
    }

    /**
     * Static accessors that the load callback uses to read and write the ad and full-screen
     * callback fields.
     */
    public static final FullScreenContentCallback access$getFullScreenContentCallback$p(RewardedAdHelper2 helper) {
        return helper.fullScreenContentCallback;
    }

    public static final RewardedAd access$getRewardedAd$p(RewardedAdHelper2 helper) {
        return helper.rewardedAd;
    }

    public static final FullScreenContentCallback access$createFullScreenCallback(RewardedAdHelper2 helper, Activity activity) {
        return helper.createFullScreenCallback(activity);
    }

    public static final void access$setFullScreenContentCallback$p(RewardedAdHelper2 helper, FullScreenContentCallback callback) {
        helper.fullScreenContentCallback = callback;
    }

    public static final void access$setRewardedAd$p(RewardedAdHelper2 helper, RewardedAd ad) {
        helper.rewardedAd = ad;
    }

    public final FullScreenContentCallback createFullScreenCallback(final Activity activity) {
        return new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                App.Companion companion = App.Companion;
                if (companion.isDebuggable()) {
                    companion.getInstance().getPackageName();
                }
                // A non-null error code from the base class is handled and passed to the listener
                // on dismissal; a null code skips both steps.
                Number e = RewardedAdHelper2.this.getErrorCode();
                if (e != null) {
                    AdController adController = RewardedAdHelper2.this;
                    int intValue = e.intValue();
                    // For code 202 a '#'-joined string of the user value, the stored last time,
                    // elapsed whole seconds and two random ints in 1..8 and 5..8 goes to crypto.a
                    // with crypto.b(), and rewardHistory.c stores the result with the current
                    // time.
                    if (intValue == 202) {
                        ad2 rewardHistory = ad2.INSTANCE;
                        long lastTime = rewardHistory.time();
                        long currentTimeMillis = System.currentTimeMillis();
                        q00 crypto = q00.INSTANCE;
                        String userId = dc2.INSTANCE.c();
                        // Integer division truncates: a last time of 10,000 ms and a current time
                        // of 15,500 ms give 5 seconds.
                        long elapsedSeconds = (currentTimeMillis - lastTime) / 1000;
                        Random.Default random = Random.Default;
                        rewardHistory.c(crypto.a(userId + "#" + lastTime + "#" + elapsedSeconds + "#" + random.nextInt(1, 9) + "#" + random.nextInt(5, 9), crypto.b()),
                                currentTimeMillis);
                    }
                    Function1 onResult = adController.getListener();
                    if (onResult != null) {
                        onResult.invoke(Integer.valueOf(intValue));
                    }
                }
                // A new load is requested after every dismissal, whether or not an error code was
                // present.
                RewardedAdHelper2.this.requestAdLoad(activity);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                Intrinsics.checkNotNullParameter(adError, "adError");
                App.Companion companion = App.Companion;
                if (companion.isDebuggable()) {
                    companion.getInstance().getPackageName();
                }
                // Ready is cleared and a replacement load is requested.
                RewardedAdHelper2.this.setReady(false);
                RewardedAdHelper2.this.requestAdLoad(activity);
            }

            @Override
            public void onAdImpression() {
                App.Companion companion = App.Companion;
                if (companion.isDebuggable()) {
                    companion.getInstance().getPackageName();
                }
            }

            @Override
            public void onAdShowedFullScreenContent() {
                App.Companion companion = App.Companion;
                if (companion.isDebuggable()) {
                    companion.getInstance().getPackageName();
                }
                // Ready is cleared once the ad is on screen, and success is reported with the idle
                // state.
                RewardedAdHelper2.this.setReady(false);
                AdController adController = RewardedAdHelper2.this;
                adController.onSuccess(adController.getStateIdle(), "GLADFromAdMob");
            }
        };
    }

    public final RewardedAdLoadCallback createRewardedLoadCallback(final Activity activity) {
        return new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                Intrinsics.checkNotNullParameter(rewardedAd, "rewardedAd");
                App.Companion companion = App.Companion;
                if (companion.isDebuggable()) {
                    companion.getInstance().getPackageName();
                }
                access$setRewardedAd$p(RewardedAdHelper2.this, rewardedAd);
                // The full-screen callback is built on the first successful load only and then
                // attached to each new ad.
                if (access$getFullScreenContentCallback$p(RewardedAdHelper2.this) == null) {
                    RewardedAdHelper2 helper = RewardedAdHelper2.this;
                    access$setFullScreenContentCallback$p(helper, access$createFullScreenCallback(helper, activity));
                }
                RewardedAd rewardedAd2 = access$getRewardedAd$p(RewardedAdHelper2.this);
                if (rewardedAd2 != null) {
                    rewardedAd2.setFullScreenContentCallback(access$getFullScreenContentCallback$p(RewardedAdHelper2.this));
                }
                // Ready is set only after the new ad and its callback are both in place.
                RewardedAdHelper2.this.setReady(true);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
                App.Companion companion = App.Companion;
                if (companion.isDebuggable()) {
                    companion.getInstance().getPackageName();
                }
                // Dropping the old ad makes showAd do nothing until a later load succeeds; the
                // error code reaches the base class before another load is requested.
                access$setRewardedAd$p(RewardedAdHelper2.this, null);
                RewardedAdHelper2.this.onError2(loadAdError.getCode(), "GLADFromAdMob");
                RewardedAdHelper2.this.requestAdLoad(activity);
            }
        };
    }

    public void requestAdLoad(Activity activity) {
        App.Companion companion = App.Companion;
        if (companion.isDebuggable()) {
            companion.getInstance().getPackageName();
        }
        // Function0 wrappers for the base class retry: one starts a load now with this activity,
        // the other calls requestAdLoad again with it.
        final class LoadAction extends Lambda implements Function0 {
            public LoadAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                execute();
                return Unit.INSTANCE;
            }

            public final void execute() {
                RewardedAdHelper2.this.loadRewardedAd(activity);
            }
        }
        final class RetryAction extends Lambda implements Function0 {
            public RetryAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                execute();
                return Unit.INSTANCE;
            }

            public final void execute() {
                RewardedAdHelper2.this.requestAdLoad(activity);
            }
        }
        retry(new LoadAction(), new RetryAction());
    }

    public void showAd(Activity activity) {
        App.Companion companion = App.Companion;
        if (companion.isDebuggable()) {
            companion.getInstance().getPackageName();
        }
        RewardedAd rewardedAd = this.rewardedAd;
        // Nothing happens when no ad is loaded or no activity is given.
        if (rewardedAd != null && activity != null) {
            RewardedAdHelper2 helper = this;
            rewardedAd.show(activity, rewardItem -> onUserEarnedReward$lambda$0(helper, rewardItem));
        }
    }

    public void loadRewardedAd(Activity activity) {
        App.Companion companion = App.Companion;
        if (companion.isDebuggable()) {
            companion.getInstance().getPackageName();
        }
        // The load callback is created once and reused across loads.
        if (this.rewardedAdLoadCallback == null) {
            this.rewardedAdLoadCallback = createRewardedLoadCallback(activity);
        }
        String adUnitId = AdConfig.ADMOB_REWARDED;
        // A fresh default request is built for each load.
        AdRequest request = new AdRequest.Builder().build();
        RewardedAdLoadCallback callback = this.rewardedAdLoadCallback;
        // Cannot fail here, because the callback was assigned just above whenever it was null.
        Intrinsics.checkNotNull(callback);
        RewardedAd.load(activity, adUnitId, request, callback);
    }
}
