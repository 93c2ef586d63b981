/*
 * Merges two Kotlin reflection annotation sets. It returns an input directly when the other is
 * empty and wraps them in CompositeAnnotations only when both have entries.
 */
package androidx.core;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.jvm.internal.Intrinsics;

public abstract class s8 {
    // Joins two values, skipping the wrapper when either side is empty.
    public static final Annotations a(Annotations first, Annotations second) {
        Intrinsics.checkNotNullParameter(first, "first");
        Intrinsics.checkNotNullParameter(second, "second");
        // When both inputs are empty this branch returns second, which is also empty, so no
        // wrapper is created.
        if (first.isEmpty()) {
            return second;
        }
        if (second.isEmpty()) {
            return first;
        }
        return new kotlin.reflect.jvm.internal.impl.descriptors.annotations.CompositeAnnotations(first, second);
    }
}
