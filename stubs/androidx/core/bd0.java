// Stand-in for the signal collector interface of Unity Ads' SCAR adapter (not served here),
// under the name that SignalCollector implements.
package androidx.core;

import android.content.Context;

public interface bd0 {
    void a(Context context, String[] interstitialPlacementIds, String[] rewardedPlacementIds, ad0 listener);
}
