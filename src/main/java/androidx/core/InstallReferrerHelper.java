/*
 * Reads the Play install referrer and stores it as JSON. startConnection builds an
 * InstallReferrerClient, opens its connection and keeps the client in referrerClient. When setup
 * finishes with response code 0, reportInstallReferrer reads the referrer string and puts it in a
 * map under "referrerUrl". It serializes the map with JsonHelper, passes the result to
 * kt.saveInstallReferrer and then ends the connection. A service disconnect clears referrerClient.
 * One shared helper is created lazily through InstanceFactory.
 */
package androidx.core;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.os.RemoteException;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

import java.util.HashMap;
import java.util.Map;

public final class InstallReferrerHelper {
    public static final Companion Companion = new Companion(null);

    /**
     * This is null before startConnection and after a disconnect, and reportInstallReferrer reads
     * nothing while it is null.
     */
    public InstallReferrerClient referrerClient;

    // ===== Singleton =====

    public static final Lazy instanceHolder = LazyKt.lazy(InstanceFactory.INSTANCE);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The first call builds the helper through the Lazy holder, and later calls return that
         * same object.
         */
        public final InstallReferrerHelper getInstance() {
            return (InstallReferrerHelper) getInstanceHolder().getValue();
        }

        public Companion() {}
    }

    public InstallReferrerHelper(DefaultConstructorMarker marker) {
        this();
    }

    public InstallReferrerHelper() {}

    public static final int $stable = 8;

    public static final Lazy getInstanceHolder() {
        return instanceHolder;
    }

    // ===== Реферальная логика =====

    public final void reportInstallReferrer() {
        // The finally block ends the connection whether or not the read succeeds, so each report
        // attempt closes the client.
        try {
            InstallReferrerClient client = this.referrerClient;
            if (client != null) {
                Map map = new HashMap<>();
                String referrer = client.getInstallReferrer().getInstallReferrer();
                Intrinsics.checkNotNullExpressionValue(referrer, "it.installReferrer.installReferrer");
                map.put("referrerUrl", referrer);
                String json = JsonHelper.INSTANCE.toJson(map);
                kt.saveInstallReferrer(json);
            }
        } catch (RemoteException e) {
            // Only RemoteException is caught here. Other exceptions still propagate after the
            // connection is ended.
            e.printStackTrace();
        } finally {
            InstallReferrerClient client = this.referrerClient;
            if (client != null) {
                client.endConnection();
            }
        }
    }

    // ===== Подключение Play Install Referrer API =====

    public final void startConnection(Application app) {
        Intrinsics.checkNotNullParameter(app, "context");

        InstallReferrerClient client = InstallReferrerClient.newBuilder(app).build();
        client.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                // Response code 0 is the OK result, and any other code leaves the referrer unread
                // and the connection open.
                if (responseCode == 0) {
                    reportInstallReferrer();
                }
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
                referrerClient = null;
            }
        });

        referrerClient = client;
    }
}
