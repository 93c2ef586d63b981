/*
 * Coroutine state that is still incomplete, exposing its NodeList holder and an active flag.
 */
package androidx.core;

public interface GameStateSource extends kotlinx.coroutines.Incomplete {
    kotlinx.coroutines.NodeList getStateHolder();

    boolean isActive();
}
