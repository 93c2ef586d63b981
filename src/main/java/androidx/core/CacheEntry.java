/*
 * Holds a key with a retry count, a label and an expiry time in epoch milliseconds; it counts as
 * valid only while that time is in the future.
 */
package androidx.core;

public class CacheEntry {
    public int retries;
    public long expiresAt;
    public String key;
    public String label;

    public CacheEntry(String key) {
        this.key = key;
    }

    public void setRetries(int retries) {
        this.retries = retries;
    }

    public void setExpiresAt(long expiresAt) {
        this.expiresAt = expiresAt;
    }

    public void setLabel(String label) {
        this.label = label;
    }


    public boolean isValid() {

        return expiresAt > System.currentTimeMillis();
    }

    public void expire() {
        // Zero is in the past of currentTimeMillis, so isValid returns false from now on; a new
        // entry starts the same way until setExpiresAt is called.
        this.expiresAt = 0;
    }
}
