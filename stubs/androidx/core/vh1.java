// Stand-in for the query info callback of Unity Ads' SCAR adapter (not served here): it keeps the
// query or the error in the holder and leaves the dispatch group.
package androidx.core;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

public class vh1 extends QueryInfoGenerationCallback {
    private final yh1 signal;
    private final yx group;

    public vh1(yh1 signal, yx group) {
        this.signal = signal;
        this.group = group;
    }

    @Override
    public void onSuccess(QueryInfo queryInfo) {
        signal.c(queryInfo.getQuery());
        group.b();
    }

    @Override
    public void onFailure(String error) {
        signal.e(error);
        group.b();
    }
}
