/*
 * Checked exception that wraps an IllegalAccessException as its cause; a null cause is rejected
 * after super has already run.
 */
package androidx.core;
import kotlin.jvm.internal.Intrinsics;

public final class ReflectiveAccessException extends Exception {

    public ReflectiveAccessException(IllegalAccessException cause) {
        super(cause);
        Intrinsics.checkNotNullParameter(cause, "cause");
    }
}
