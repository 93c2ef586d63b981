// The settings of the ad SDK stand-ins in stubs/ (Pangle, Unity Ads, IronSource, Mintegral, AppLovin,
// Google Mobile Ads), and what they share: they log each SDK call and run callbacks on the main thread.
package com.valronor.pixelweaponmerge.ad;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public final class AdStandIns {
    /** Every ad load fails while the system property pixelweaponmerge.adsFail is "true". */
    public static final String FAIL_PROPERTY = "pixelweaponmerge.adsFail";
    /** A shown rewarded ad is closed before its reward while the system property pixelweaponmerge.adsClosed is "true". */
    public static final String CLOSE_PROPERTY = "pixelweaponmerge.adsClosed";
    public static final int LOAD_ERROR = 3;
    /** The SDK calls made, e.g. "PAGSdk.init" or "PAGRewardedAd.loadAd", in order. */
    public static final List<String> calls = new ArrayList<>();

    public static boolean failLoads() {
        return Boolean.getBoolean(FAIL_PROPERTY);
    }

    public static boolean closeEarly() {
        return Boolean.getBoolean(CLOSE_PROPERTY);
    }

    public static synchronized void call(String name) {
        calls.add(name);
    }

    /** Runs at once on the main thread, or posts there from another thread. */
    public static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }
}
