/*
 * Callback contract for ad events: a click, an impression, and a failure to show that reports an
 * error code and message.
 */
package androidx.core;

public interface AdListener {
    void onAdClicked();

    void onAdFailedToShow(int errorCode, String message);

    void onAdImpression();
}
