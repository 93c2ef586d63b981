/*
 * Lets Java code build and unpack Kotlin Result values as plain objects: a passes a success value
 * through unchanged, and b pulls the exception out of a failure.
 */
package androidx.core;

import kotlin.Result;

/**
 * kotlin.Result as s32's Java code calls it: Result's own members are name-mangled and out of
 * Java's reach. A success is the value itself; a failure is the Result.Failure that
 * ResultKt.createFailure makes.
 */
public final class lp1 {
    public static final a b = new a();

    public static Object a(Object value) {
        return value;
    }

    /**
     * Any object that is not a Result.Failure, null included, counts as a success and gives null.
     */
    public static Throwable b(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }

    public static final class a {
    }
}
