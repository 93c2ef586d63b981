// Stand-in for Google Mobile Ads' QueryInfo (the SDK is not served here); see AdStandIns.
package com.google.android.gms.ads.query;

import android.content.Context;
import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.valronor.pixelweaponmerge.ad.AdStandIns;

/** Generates at once: a query naming the ad format, or a failure while ad loads fail. */
public class QueryInfo {
    private final String query;

    QueryInfo(String query) {
        this.query = query;
    }

    /**
     * Google's getQuery gives an opaque encoded signal for bidding, not readable text like this.
     */
    public String getQuery() {
        return query;
    }

    public static void generate(Context context, AdFormat format, AdRequest request, QueryInfoGenerationCallback callback) {
        AdStandIns.call("QueryInfo.generate");
        AdStandIns.onMain(() -> {
            if (AdStandIns.failLoads()) callback.onFailure("no fill for " + format);
            else callback.onSuccess(new QueryInfo("query:" + format.name().toLowerCase()));
        });
    }
}
