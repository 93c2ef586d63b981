package androidx.core;

import android.app.Application;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the referrer client between startConnection and its callback. getInstance returns the
 * value held by instanceHolder, which InstanceFactory builds.
 */
public final class InstallReferrerHelper {
    public static final Companion Companion = new Companion(null);

    public tf0 referrerClient;

    // ===== Singleton =====

    public static final tr0 instanceHolder = os0.a(InstanceFactory.INSTANCE);

    public static final class Companion {
        public Companion(iu marker) {
            this();
        }

        public final InstallReferrerHelper getInstance() {
            return (InstallReferrerHelper) getInstanceHolder().getValue();
        }

        public Companion() {}
    }

    public InstallReferrerHelper(iu marker) {
        this();
    }

    public InstallReferrerHelper() {}

    public static final int $stable = 8;

    public static final tr0 getInstanceHolder() {
        return instanceHolder;
    }

    // ===== Реферальная логика =====

    public final void reportInstallReferrer() {
        // Stores the referrer as JSON under "referrerUrl". Only RemoteException is caught. The
        // finally block calls a() on the client in every case, including when reading fails.
        try {
            tf0 client = this.referrerClient;
            if (client != null) {
                Map map = new HashMap<>();
                String referrer = client.b().a();
                ph0.f(referrer, "it.installReferrer.installReferrer");
                map.put("referrerUrl", referrer);
                String json = JsonHelper.INSTANCE.toJson2(map);
                SaveManager.INSTANCE.saveInstallReferrer(json);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        } finally {
            tf0 client = this.referrerClient;
            if (client != null) {
                client.a();
            }
        }
    }

    // ===== Подключение Play Install Referrer API =====

    public final void startConnection(Application app) {
        ph0.g(app, "context");

        tf0 client = tf0.c(app).a();
        client.d(new xf0() {
            @Override
            public void a(int responseCode) {
                // Only response code 0 reads the referrer. Other codes leave the stored client
                // unchanged.
                if (responseCode == 0) {
                    reportInstallReferrer();
                }
            }

            @Override
            public void b() {
                // Once the reference is cleared, reportInstallReferrer skips both reading and a().
                referrerClient = null;
            }
        });

        referrerClient = client;
    }
}
