// Stand-in for the query info holder of Unity Ads' SCAR adapter (not served here): a placement,
// and the query or the error that its generation gave.
package androidx.core;

public class yh1 {
    private final String placementId;
    private String query;
    private String error;

    public yh1(String placementId) {
        this.placementId = placementId;
    }

    public String a() {
        return error;
    }

    public String b() {
        return placementId;
    }

    public String d() {
        return query;
    }

    public void c(String query) {
        this.query = query;
    }

    public void e(String error) {
        this.error = error;
    }
}
