/*
 * Drives one AppLovin MAX rewarded ad through its lifecycle. initAdLoader creates the ad once,
 * registers this manager as its listener and starts loading. The listener callbacks then update
 * the inherited ready flag, report reward events through onSuccess, and start a new load after
 * each hide. showAd plays the ad only when it reports ready, and load failures go through the
 * inherited retry. release destroys the ad and clears the field, so initAdLoader must be called
 * again with an activity before further use.
 */
package androidx.core;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.random.Random;

public final class RewardedAdManager extends AdController implements MaxRewardedAdListener {

    /**
     * The field is null until initAdLoader receives an activity, and null again after release;
     * every use checks for null first.
     */
    public MaxRewardedAd rewardedAd;

    /**
     * Static accessor that the inner LoadAdAction uses to read the enclosing manager's ad.
     */
    public static final MaxRewardedAd getRewardedAd(RewardedAdManager manager) {
        return manager.rewardedAd;
    }

    @Override
    public void release() {
        super.release();
        // Destroying the ad and dropping the field means later loads and shows see null and do
        // nothing.
        MaxRewardedAd rewardedAd = this.rewardedAd;
        if (rewardedAd != null) {
            if (rewardedAd != null) rewardedAd.destroy();
            this.rewardedAd = null;
        }
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
        logMessage("onAdClicked");
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError error) {
        logMessage("onAdDisplayFailed");
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        logMessage("onAdDisplayed");
        // A displayed ad is consumed, so the manager stays not ready until onAdLoaded fires again.
        setReady(false);
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        logMessage("onAdHidden");
        // When the inherited error code is null, neither the record nor the listener is touched,
        // but a new load still starts below.
        Number errorCode = getErrorCode();
        if (errorCode != null) {
            int errCode = errorCode.intValue();
            if (errCode == 202) {
                // Store an encoded record of this view together with the current time
                ad2 storage = ad2.INSTANCE;
                long storedTime = storage.time();
                long now = System.currentTimeMillis();
                q00 protector = q00.INSTANCE;
                String sessionId = dc2.INSTANCE.c();
                // delta is the number of whole seconds since the stored time; e.g. 90500 ms
                // elapsed gives 90.
                long delta = (now - storedTime) / 1000;
                Random.Default random = Random.Default;
                // The record joins the session id, stored time, delta and two random digits with
                // '#'; the digits fall in 1..8 and 5..8 because the upper bounds are exclusive.
                storage.c(
                        protector.a(
                                sessionId + "#" + storedTime + "#" + delta + "#" +
                                        random.nextInt(1, 9) + "#" + random.nextInt(5, 9),
                                protector.b()
                        ),
                        now
                );
            }
            // The listener receives every non-null error code, not only 202.
            Function1 callback = getListener();
            if (callback != null) callback.invoke(errCode);
        }
        MaxRewardedAd ad = this.rewardedAd;
        // Loading starts again at once, so an ad may be ready for the next showAd.
        if (ad != null) ad.loadAd();
    }

    @Override
    public void onAdLoadFailed(String string, MaxError error) {
        logMessage("onAdLoadFailed");
        // A null activity is passed, so the ReloadAction built in reloadAd will also call back
        // with null.
        reloadAd(null);
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        logMessage("onAdLoaded");
        setReady(true);
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd maxAd) {
        logMessage("onRewardedVideoCompleted");
    }

    @Override
    public void onRewardedVideoStarted(MaxAd maxAd) {
        logMessage("onRewardedVideoStarted");
        onSuccess(getStateIdle(), "GLADFromApplovin");
    }

    @Override
    public void onUserRewarded(MaxAd maxAd, MaxReward reward) {
        logMessage("onUserRewarded");
        onSuccess(getStateLoading(), "GLADFromApplovin");
    }

    public void showAd(Activity activity) {
        logMessage("showAd");
        MaxRewardedAd ad = this.rewardedAd;
        // Because isReady is checked first, calling showAd before a load completes does nothing.
        if (ad != null && ad.isReady()) {
            MaxRewardedAd ad2 = this.rewardedAd;
            if (ad2 != null) ad2.showAd();
        }
    }

    public void initAdLoader(Activity activity) {
        logMessage("initAdLoader");
        // The ad is created only once, and only when an activity is given; with a null activity
        // and no existing ad, nothing loads.
        if (rewardedAd == null && activity != null) {
            rewardedAd = MaxRewardedAd.getInstance(AdConfig.MAX_UNIT_ID, activity);
        }
        MaxRewardedAd ad = this.rewardedAd;
        // The listener is set on every call, so calling initAdLoader again re-attaches this
        // manager.
        if (ad != null) ad.setListener(this);
        MaxRewardedAd ad2 = this.rewardedAd;
        if (ad2 != null) ad2.loadAd();
    }

    public final void logMessage(String string) {
        StringBuilder builder = new StringBuilder();
        builder.append("Reward  Applovin  ---> ").append(string);
    }

    public void reloadAd(Activity activity) {
        logMessage("reLoadAd");
        // LoadAdAction loads the current ad again, if there is one, without creating a new one.
        final class LoadAdAction extends Lambda implements Function0 {
            public LoadAdAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                loadAd();
                return Unit.INSTANCE;
            }

            public final void loadAd() {
                MaxRewardedAd ad = RewardedAdManager.getRewardedAd(RewardedAdManager.this);
                if (ad != null) ad.loadAd();
            }
        }
        // ReloadAction re-enters reloadAd with the same activity, which logs and hands a new pair
        // of actions to retry.
        final class ReloadAction extends Lambda implements Function0 {
            public ReloadAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                reloadAd();
                return Unit.INSTANCE;
            }

            public final void reloadAd() {
                RewardedAdManager.this.reloadAd(activity);
            }
        }
        // Both actions go to the inherited retry, which decides when each one runs.
        retry(new LoadAdAction(), new ReloadAction());
    }
}
