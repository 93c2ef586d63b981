package androidx.core;

/**
 * A resource that can be disposed.
 */
public interface Disposable {

    /**
     * Releases whatever the implementation holds once its owner is done.
     */
    void dispose();

}
