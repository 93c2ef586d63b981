/*
 * Stand-in for the Play Install Referrer client (com.android.installreferrer): the Play Store's
 * referrer service is not here. The connection answers OK on the main thread, as the service would
 * after binding, with the referrer that the system property "pixelweaponmerge.installReferrer" sets.
 */
package com.android.installreferrer.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

public class InstallReferrerClient {
    public static final int OK = 0;
    private boolean connected;

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(InstallReferrerStateListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            connected = true;
            listener.onInstallReferrerSetupFinished(OK);
        });
    }

    public ReferrerDetails getInstallReferrer() throws RemoteException {
        if (!connected) throw new IllegalStateException("Service not connected");
        // With the property unset, this gives a fixed organic referrer, not one read from the Play
        // Store as the library does.
        return new ReferrerDetails(System.getProperty("pixelweaponmerge.installReferrer", "utm_source=google-play&utm_medium=organic"));
    }

    public void endConnection() {
        connected = false;
    }

    public static final class Builder {
        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }
}
