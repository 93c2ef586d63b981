// Stand-in for Pangle's PAGSdk (the SDK is not served here); see AdStandIns.
package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;
import com.valronor.pixelweaponmerge.ad.AdStandIns;
import java.util.ArrayList;
import java.util.List;

public final class PAGSdk {
    private static boolean initSuccess;
    private static final List<PAGInitCallback> callbacks = new ArrayList<>();

    public interface PAGInitCallback {
        void success();

        void fail(int code, String message);
    }

    public static void init(Context context, PAGConfig config, PAGInitCallback callback) {
        AdStandIns.call("PAGSdk.init");
        if (callback != null) callbacks.add(callback);
        AdStandIns.onMain(() -> {
            // Always succeeds, whatever the app id or config; Pangle's init can call fail instead.
            initSuccess = true;
            for (PAGInitCallback c : new ArrayList<>(callbacks)) c.success();
            callbacks.clear();
        });
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static void addPAGInitCallback(PAGInitCallback callback) {
        if (initSuccess) callback.success(); else if (!callbacks.contains(callback)) callbacks.add(callback);
    }
}
