// Stand-in for the signals listener of Unity Ads' SCAR adapter (not served here).
package androidx.core;

public interface ad0 {
    void onSignalsCollected(String signals);

    void onSignalsCollectionFailed(String error);
}
