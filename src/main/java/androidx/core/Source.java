/*
 * Declares a closeable data source that exposes an Okio timeout.
 */
package androidx.core;

public interface Source extends java.io.Closeable {
    okio.Timeout timeout();
}
