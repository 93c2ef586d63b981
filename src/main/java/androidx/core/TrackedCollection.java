/*
 * Declares an abstract Collection that carries the Kotlin mapped-type marker and adds no members.
 */
package androidx.core;

import java.util.Collection;

public abstract class TrackedCollection implements Collection, kotlin.jvm.internal.markers.KMappedMarker {
}
