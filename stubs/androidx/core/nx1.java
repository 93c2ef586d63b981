// Stand-in for the signals store of Unity Ads' SCAR adapter (not served here): one yh1 a placement.
package androidx.core;

import java.util.HashMap;
import java.util.Map;

public class nx1 {
    private final Map<String, yh1> signals = new HashMap<>();

    public Map<String, yh1> a() {
        return signals;
    }

    public void c(String placementId, yh1 signal) {
        signals.put(placementId, signal);
    }
}
