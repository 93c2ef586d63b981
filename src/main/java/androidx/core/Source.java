package androidx.core;

/**
 * Adds timeout() to oj1.
 */
public interface Source extends oj1 {
    kk timeout();
}
