// Stand-in for Mintegral's MBridgeSDK (the SDK is not served here); see AdStandIns.
package com.mbridge.msdk;

import android.content.Context;
import com.valronor.pixelweaponmerge.ad.AdStandIns;
import java.util.HashMap;
import java.util.Map;

public class MBridgeSDK {
    public Map<String, String> getMBConfigurationMap(String appId, String appKey) {
        Map<String, String> map = new HashMap<>();
        map.put("appId", appId);
        map.put("appKey", appKey);
        return map;
    }

    /**
     * Config ignored; Mintegral's init starts the SDK with it.
     */
    public void init(Map<String, String> config, Context context) {
        AdStandIns.call("MBridgeSDK.init");
    }
}
