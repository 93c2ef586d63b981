/*
 * Declares an interface that adds nothing to GameStateSource, which it extends.
 */
package androidx.core;

public interface ExtraBuiltInsMarker extends GameStateSource {
}
