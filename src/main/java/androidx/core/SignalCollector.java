/*
 * Gathers ad query signals for interstitial placements and rewarded placements and reports them to
 * a listener as one JSON string. For each placement id, coordinator.a() is called, a yh1 holder is
 * stored under that id, and query generation starts with a vh1 listener built from that holder and
 * the coordinator. A SignalRunnable is passed to coordinator.c(). When it runs, it rebuilds the
 * static signals map from every stored holder and reports success, an empty success, or a failure.
 */
package androidx.core;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SignalCollector implements bd0 {

    public static Map signals;

    public static nx1 store;

    public static Map getSignals() {
        return signals;
    }

    public static Map setSignals(Map value) {
        signals = value;
        return value;
    }

    public static nx1 getStore() {
        return store;
    }

    /**
     * The store is static, so each new collector replaces it for all instances, and SignalRunnable
     * reads whichever store was set last.
     */
    public SignalCollector(nx1 store) {
        SignalCollector.store = store;
    }

    @Override
    public void a(Context context, String[] interstitialPlacementIds, String[] rewardedPlacementIds, ad0 listener) {
        yx coordinator = new yx();
        for (String placementId : interstitialPlacementIds) {
            coordinator.a();
            generateQueryInfo(context, placementId, AdFormat.INTERSTITIAL, coordinator);
        }

        for (String placementId : rewardedPlacementIds) {
            coordinator.a();
            generateQueryInfo(context, placementId, AdFormat.REWARDED, coordinator);
        }

        // The runnable is handed to the coordinator only after query generation has started for
        // every placement; it is not run here.
        coordinator.c(new SignalRunnable(listener));
    }

    public final void generateQueryInfo(Context context, String placementId, AdFormat format, yx coordinator) {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Register the placement's signal holder before generating its query info.
        yh1 signal = new yh1(placementId);
        vh1 asyncQueryInfoListener = new vh1(signal, coordinator);
        store.c(placementId, signal);
        QueryInfo.generate(context, format, adRequest, asyncQueryInfoListener);
    }

    public class SignalRunnable implements Runnable {

        public ad0 listener;

        public SignalRunnable(ad0 listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            // Create a new HashMap to store the signals
            SignalCollector.setSignals(new HashMap());
            String errorMessage = null;
            Map params = getStore().a();

            // Iterate through the params and add them to the signals HashMap
            for (Map.Entry<String, yh1> item : ((Map
                    <String, yh1>) params).entrySet()) {
                yh1 signal = item.getValue();
                // Keys come from each holder's b() and values from its d(). Holders with the same
                // key overwrite earlier entries, and every holder adds an entry even when d() is
                // null.
                SignalCollector.getSignals().put(signal.b(), signal.d());
                // Only the last non-null a() is kept, following the map's iteration order.
                if (signal.a() != null) {
                    errorMessage = signal.a();
                }
            }

            // Check the size of the signals HashMap and create a JSONObject
            if (SignalCollector.getSignals().size() > 0) {
                JSONObject jsonObject = new JSONObject(SignalCollector.getSignals());
                this.listener.onSignalsCollected(jsonObject.toString());
            } else if (errorMessage == null) {
                this.listener.onSignalsCollected("");
            } else {
                this.listener.onSignalsCollectionFailed(errorMessage);
            }
        }
    }

}
