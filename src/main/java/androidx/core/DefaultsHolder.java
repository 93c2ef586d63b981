package androidx.core;

/**
 * Holds one eagerly created shared instance of a class with no state.
 */
public final class DefaultsHolder {

    public static final DefaultsHolder instance = new DefaultsHolder();
}
