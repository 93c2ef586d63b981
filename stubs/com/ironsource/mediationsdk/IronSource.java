// Stand-in for IronSource's IronSource (lifecycle calls only) (the SDK is not served here); see AdStandIns.
package com.ironsource.mediationsdk;

import android.app.Activity;
import com.valronor.pixelweaponmerge.ad.AdStandIns;

public final class IronSource {
    /**
     * Only logged; IronSource uses these for lifecycle tracking.
     */
    public static void onResume(Activity activity) {
        AdStandIns.call("IronSource.onResume");
    }

    public static void onPause(Activity activity) {
        AdStandIns.call("IronSource.onPause");
    }
}
