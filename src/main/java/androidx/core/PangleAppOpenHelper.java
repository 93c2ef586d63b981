/*
 * Loads and shows a PAG SDK app-open ad for an activity. loadAd records the enabled flag and
 * builds a load listener for that activity. It then either loads at once or, while the SDK is
 * still initializing, registers an init callback that does the same load on success. A loaded ad
 * is stored, marked ready, and shown right away on the UI thread if the helper is still enabled,
 * while load errors go through retryLoad and the base class retry. Showing clears both ready and
 * enabled, and dismissal reports to the base class and the optional listener.
 */
package androidx.core;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdLoadListener;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenRequest;
import com.valronor.pixelweaponmerge.app.App;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds one loaded Pangle app-open ad. The request and the other listeners are built on first use and
 * reused after that.
 */
public final class PangleAppOpenHelper extends BooleanSettingBase {
    /**
     * Last ad delivered to onAdLoaded. It is replaced on the next load, and this class does not
     * clear it after showing, so showAd can show it again.
     */
    public PAGAppOpenAd ad;
    public PAGSdk.PAGInitCallback initCallback;
    public PAGAppOpenAdLoadListener loadListener;
    public PAGAppOpenRequest request;
    public PAGAppOpenAdInteractionListener interactionListener;

    /**
     * Built lazily by showAdOnUi and kept in interactionListener, so one instance serves every ad
     * shown through this helper.
     */
    public final PAGAppOpenAdInteractionListener createInteractionListener() {
        return new PAGAppOpenAdInteractionListener() {
            @Override
            public void onAdShowed() {
                App.Companion companion = App.Companion;

                if (companion.isDebuggable()) {
                    companion.getInstance().getPackageName();
                }

                // Clearing enabled here means a later onAdLoaded stores the new ad and marks it
                // ready but does not show it until loadAd is called with enabled true again.
                setReady(false);
                setEnabled(false);
            }

            @Override
            public void onAdClicked() {
                App.Companion companion = App.Companion;

                if (companion.isDebuggable()) {
                    companion.getInstance().getPackageName();
                }
            }

            @Override
            public void onAdDismissed() {
                App.Companion companion = App.Companion;

                if (companion.isDebuggable()) {
                    companion.getInstance().getPackageName();
                }

                // After the base class is told about the dismissal, the listener fires only when
                // getErrorCode() is non-null. For example, a code of 3 reaches listener.invoke(3),
                // while a null code skips the listener entirely.
                PangleAppOpenHelper.this.onSuccess(PangleAppOpenHelper.this.getStateFailed(), "GLADFromPAG");
                Number errorCode = getErrorCode();

                if (errorCode != null) {
                    int value = errorCode.intValue();

                    Function1 listener = PangleAppOpenHelper.this.getListener();

                    if (listener != null) {
                        listener.invoke(value);
                    }
                }
            }
        };
    }

    public void loadAd(Activity activity, boolean enabled) {
        App.Companion companion = App.Companion;

        if (companion.isDebuggable()) {
            companion.getInstance().getPackageName();
        }

        setEnabled(enabled);

        // Each call builds the listener around its own activity, so onAdLoaded shows the ad there.
        loadListener = createLoadListener(activity);

        // The request is created once and shared by every later load, including loads started from
        // the init callback.
        if (request == null) {
            request = new PAGAppOpenRequest();
        }

        if (PAGSdk.isInitSuccess())
        {
            String adUnitId = AdConfig.PANGLE_APP_OPEN;

            PAGAppOpenRequest request = this.request;
            Intrinsics.checkNotNull(request);

            PAGAppOpenAdLoadListener loadListener = this.loadListener;
            Intrinsics.checkNotNull(loadListener);

            PAGAppOpenAd.loadAd(adUnitId, request, loadListener);
        }
        else
        {
            // The SDK is not ready yet; load once initialization succeeds.
            if (initCallback == null) {
                // Created once; the same callback object is registered again on each loadAd call
                // that finds the SDK not ready.
                initCallback = createInitCallback();
            }

            PAGSdk.PAGInitCallback initCallback = this.initCallback;
            PAGSdk.addPAGInitCallback(initCallback);
        }

    }

    public final PAGAppOpenAdLoadListener createLoadListener(final Activity activity) {
        return new PAGAppOpenAdLoadListener() {
            @Override
            public void onAdLoaded(PAGAppOpenAd ad) {

                App.Companion companion = App.Companion;
                if (companion.isDebuggable()) {
                    companion.getInstance().getPackageName();
                }

                if (ad != null) {
                    // Stored before setReady(true), so anything reacting to readiness can already
                    // reach the ad through showAd.
                    PangleAppOpenHelper.this.ad = ad;
                    PangleAppOpenHelper.this.setReady(true);
                    if (PangleAppOpenHelper.this.getEnabled()) {
                        Activity target = activity;
                        if (target != null) {
                            showAd(target);
                        }
                    }
                }
            }

            @Override
            public void onError(int code, String message) {

                App.Companion companion = App.Companion;
                if (companion.isDebuggable()) {
                    companion.getInstance().getPackageName();

                    StringBuilder sb = new StringBuilder();
                    sb.append("PangleAppOpenADHelper    ----> onError   code:");
                    sb.append(code);
                    sb.append("   message:");
                    sb.append(message);
                }
                // Each failure goes to retryLoad with the same activity this listener was built
                // for.
                PangleAppOpenHelper.this.retryLoad(activity);
            }
        };
    }

    public final PAGSdk.PAGInitCallback createInitCallback() {
        return new PAGSdk.PAGInitCallback() {
            @Override
            public void success() {

                App.Companion companion = App.Companion;
                if (companion.isDebuggable()) {
                    companion.getInstance().getPackageName();
                }

                // Reads request and loadListener at the moment initialization succeeds. The load
                // therefore uses the listener, and so the activity, from the most recent loadAd
                // call, not necessarily the call that registered this callback.
                String adUnitId = AdConfig.PANGLE_APP_OPEN;
                PAGAppOpenRequest request = PangleAppOpenHelper.this.request;
                Intrinsics.checkNotNull(request);
                PAGAppOpenAdLoadListener loadListener = PangleAppOpenHelper.this.loadListener;
                Intrinsics.checkNotNull(loadListener);
                PAGAppOpenAd.loadAd(adUnitId, request, loadListener);
            }

            @Override
            public void fail(int code, String message) {
                App.Companion companion = App.Companion;

                if (companion.isDebuggable()) {
                    companion.getInstance().getPackageName();
                }
            }
        };
    }

    public void retryLoad(final Activity activity) {
        App.Companion companion = App.Companion;

        if (companion.isDebuggable()) {
            companion.getInstance().getPackageName();
        }
        // The base class retry receives two actions. The first reloads with the current enabled
        // flag, which rebuilds the load listener; the second calls retryLoad again for the same
        // activity. Which of them runs, and when, is decided by retry.
        retry(new Function0() {
            @Override
            public Object invoke() {
                loadAd(activity, PangleAppOpenHelper.this.getEnabled());
                return Unit.INSTANCE;
            }
        }, new Function0() {
            @Override
            public Object invoke() {
                retryLoad(activity);
                return Unit.INSTANCE;
            }
        });
    }

    public void showAd(Activity activity) {
        App.Companion companion = App.Companion;
        if (companion.isDebuggable()) {
            companion.getInstance().getPackageName();
        }
        PAGAppOpenAd ad = this.ad;
        // Does nothing when no ad has loaded yet or activity is null; otherwise showing is posted
        // to the activity's UI thread.
        if (ad != null && activity != null) {
            activity.runOnUiThread(() -> PangleAppOpenHelper.showAdOnUi(PangleAppOpenHelper.this, ad, activity));
        }
    }

    public static final void showAdOnUi(PangleAppOpenHelper helper, PAGAppOpenAd it, Activity activity) {
        // The interaction listener is attached before show so that onAdShowed and onAdDismissed
        // reach this helper.
        if (helper.interactionListener == null) {
            helper.interactionListener = helper.createInteractionListener();
        }
        it.setAdInteractionListener(helper.interactionListener);
        it.show(activity);
        it.getMediaExtraInfo();
    }
}
