package androidx.core;

/**
 * Exposes a state holder and whether this source is currently active.
 */
public interface GameStateSource extends StateSource {
    StateHolder getStateHolder();

    boolean isActive();
}
