package androidx.core;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.valronor.pixelweaponmerge.app.App;

/**
 * Loads and shows one rewarded ad at a time, reloading after each dismissal or show failure.
 */
public final class RewardedAdHelper2 extends AdHelperBase {
    public RewardedAd rewardedAd;
    public RewardedAdLoadCallback rewardedAdLoadCallback;
    public FullScreenContentCallback fullScreenContentCallback;

    /**
     * Fires when the user earns the reward; reports the rewarded event.
     */
    public static final void onUserEarnedReward$lambda$0(RewardedAdHelper2 this$0, RewardItem rewardItem) {
        ph0.g(this$0, "this$0");
        this$0.reportEvent(this$0.getRewardedEvent(), "GLADFromAdMob");
    }

    /**
     * Static accessors let the anonymous callbacks read and write the private fields.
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

    /**
     * The callback keeps this activity; it is created once and then reused for every later ad.
     */
    public final FullScreenContentCallback createFullScreenCallback(final Activity activity) {
        return new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                App.Companion companion = App.Companion;
                if (companion.isDebuggable()) {
                    companion.getInstance().getPackageName();
                }
                // A null request code skips both the history write and onResult, but the reload
                // below still runs.
                Number e = RewardedAdHelper2.this.getRequestCode();
                if (e != null) {
                    AdController adController = RewardedAdHelper2.this;
                    int intValue = e.intValue();
                    // Request code 202 records the reward time before onResult runs.
                    if (intValue == 202) {
                        RewardHistory rewardHistory = RewardHistory.INSTANCE;
                        long lastTime = rewardHistory.getLastTime();
                        long currentTimeMillis = System.currentTimeMillis();
                        Crypto crypto = Crypto.INSTANCE;
                        int userId = UserInfo.INSTANCE.getId();
                        // Integer division truncates: lastTime 10000 and now 75500 give 65
                        // seconds.
                        long elapsedSeconds = (currentTimeMillis - lastTime) / 1000;
                        di1.a random = di1.b;
                        // Stored record is userId#lastTime#elapsedSeconds plus two random fields,
                        // encrypted, saved with the current time.
                        rewardHistory.save(crypto.encrypt(userId + "#" + lastTime + "#" + elapsedSeconds + "#" + random.e(1, 9) + "#" + random.e(5, 9), crypto.getKey()),
                                currentTimeMillis);
                    }
                    h70 onResult = adController.getOnResult();
                    if (onResult != null) {
                        onResult.invoke(Integer.valueOf(intValue));
                    }
                }
                // Reload always follows a dismissal so a new ad becomes ready.
                RewardedAdHelper2.this.requestAdLoad(activity);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                ph0.g(adError, "adError");
                App.Companion companion = App.Companion;
                if (companion.isDebuggable()) {
                    companion.getInstance().getPackageName();
                }
                // A failed show leaves no usable ad, so readiness is cleared before reloading.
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
                // Not ready again until the next onAdLoaded.
                RewardedAdHelper2.this.setReady(false);
                AdController adController = RewardedAdHelper2.this;
                adController.reportEvent(adController.getShownEvent(), "GLADFromAdMob");
            }
        };
    }

    /**
     * The activity given here is kept by the load callback for its later reload attempts.
     */
    public final RewardedAdLoadCallback createRewardedLoadCallback(final Activity activity) {
        return new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                ph0.g(rewardedAd, "rewardedAd");
                App.Companion companion = App.Companion;
                if (companion.isDebuggable()) {
                    companion.getInstance().getPackageName();
                }
                access$setRewardedAd$p(RewardedAdHelper2.this, rewardedAd);
                // Created only on the first successful load; later ads reuse the same callback.
                if (access$getFullScreenContentCallback$p(RewardedAdHelper2.this) == null) {
                    RewardedAdHelper2 helper = RewardedAdHelper2.this;
                    access$setFullScreenContentCallback$p(helper, access$createFullScreenCallback(helper, activity));
                }
                RewardedAd rewardedAd2 = access$getRewardedAd$p(RewardedAdHelper2.this);
                if (rewardedAd2 != null) {
                    rewardedAd2.setFullScreenContentCallback(access$getFullScreenContentCallback$p(RewardedAdHelper2.this));
                }
                // Ready is set only after the full-screen callback is attached, so a shown ad
                // always reports back.
                RewardedAdHelper2.this.setReady(true);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                ph0.g(loadAdError, "loadAdError");
                App.Companion companion = App.Companion;
                if (companion.isDebuggable()) {
                    companion.getInstance().getPackageName();
                }
                // Clears the previous ad so showAd does nothing until a new load succeeds.
                access$setRewardedAd$p(RewardedAdHelper2.this, null);
                RewardedAdHelper2.this.reportLoadError(loadAdError.getCode(), "GLADFromAdMob");
                // Retries through requestAdLoad, which hands the choice between loading and
                // retrying to loadOrRetry.
                RewardedAdHelper2.this.requestAdLoad(activity);
            }
        };
    }

    public void requestAdLoad(Activity activity) {
        App.Companion companion = App.Companion;
        if (companion.isDebuggable()) {
            companion.getInstance().getPackageName();
        }
        final class LoadAction extends gr0 implements w60 {
            public LoadAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                execute();
                return gb2.a;
            }

            public final void execute() {
                RewardedAdHelper2.this.loadRewardedAd(activity);
            }
        }
        final class RetryAction extends gr0 implements w60 {
            public RetryAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                execute();
                return gb2.a;
            }

            public final void execute() {
                RewardedAdHelper2.this.requestAdLoad(activity);
            }
        }
        // First action loads now; the second re-enters this method to retry later.
        loadOrRetry(new LoadAction(), new RetryAction());
    }

    @Override
    public void showAd(Activity activity) {
        App.Companion companion = App.Companion;
        if (companion.isDebuggable()) {
            companion.getInstance().getPackageName();
        }
        RewardedAd rewardedAd = this.rewardedAd;
        // Does nothing when no ad is loaded or no activity is given.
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
        // The load callback is built once, so later loads keep the activity from the first call.
        if (this.rewardedAdLoadCallback == null) {
            this.rewardedAdLoadCallback = createRewardedLoadCallback(activity);
        }
        String adUnitId = AdUnitIds.INSTANCE.getRewardedId();
        AdRequest request = new AdRequest.Builder().build();
        RewardedAdLoadCallback callback = this.rewardedAdLoadCallback;
        ph0.d(callback);
        RewardedAd.load(activity, adUnitId, request, callback);
    }
}
