// Stand-in for AppLovin's AppLovinSdk (the SDK is not served here); see AdStandIns.
package com.applovin.sdk;

import android.content.Context;
import com.valronor.pixelweaponmerge.ad.AdStandIns;

public final class AppLovinSdk {
    private static final AppLovinSdk instance = new AppLovinSdk();

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public static AppLovinSdk getInstance(Context context) {
        return instance;
    }

    public void setMediationProvider(String provider) {
        AdStandIns.call("AppLovinSdk.setMediationProvider");
    }

    public void initializeSdk(SdkInitializationListener listener) {
        AdStandIns.call("AppLovinSdk.initializeSdk");
        // On the main thread the listener runs before this returns; AppLovin's initialization
        // reports later.
        AdStandIns.onMain(() -> listener.onSdkInitialized(new AppLovinSdkConfiguration()));
    }
}
