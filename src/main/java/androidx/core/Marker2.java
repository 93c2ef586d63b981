package androidx.core;

/**
 * Empty interface that declares no methods.
 */
public interface Marker2 {
}
