/*
 * Adds suppressed exceptions to a Throwable through reflection. A nested holder looks up
 * addSuppressed and getSuppressed once, in its static initializer, and addSuppressed invokes the
 * cached method only when it was found. Any failure is rethrown without wrapping and without a
 * checked declaration.
 */
package androidx.core;
import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Method;

public class ThrowableSuppressor {

    public static final class ThrowableMethods {

        public static final ThrowableMethods INSTANCE = new ThrowableMethods();
        public static final Method addSuppressedMethod;
        public static final Method getSuppressedMethod;

        static {
            Method[] throwableMethods = Throwable.class.getMethods();
            Intrinsics.checkNotNullExpressionValue(throwableMethods, "throwableMethods");

            // Looks up Throwable.addSuppressed(Throwable) reflectively.
            Method addSuppressed = null;
            for (Method method : throwableMethods) {
                if (Intrinsics.areEqual(method.getName(), "addSuppressed")) {
                    Class<?>[] parameterTypes = method.getParameterTypes();
                    Intrinsics.checkNotNullExpressionValue(parameterTypes, "it.parameterTypes");
                    if (Intrinsics.areEqual(kotlin.collections.ArraysKt.singleOrNull(parameterTypes), Throwable.class)) {
                        addSuppressed = method;
                        break;
                    }
                }
            }

            // Stays null if no public addSuppressed takes exactly one Throwable, in which case
            // addSuppressed does nothing.
            addSuppressedMethod = addSuppressed;

            Method suppressedMethod = null;
            // Matched by name only, so the first method named getSuppressed is taken whatever its
            // parameters.
            for (Method method : throwableMethods) {
                if (Intrinsics.areEqual(method.getName(), "getSuppressed")) {
                    suppressedMethod = method;
                    break;
                }
            }

            getSuppressedMethod = suppressedMethod;
        }
    }

    public void addSuppressed(Throwable cause, Throwable exception) {
        try {
            Intrinsics.checkNotNullParameter(cause, "cause");
            Intrinsics.checkNotNullParameter(exception, "exception");
            Method method = ThrowableMethods.addSuppressedMethod;
            if (method != null) {
                // Exceptions thrown inside addSuppressed arrive wrapped in
                // InvocationTargetException by Method.invoke, and the catch below rethrows that
                // wrapper as it is.
                method.invoke(cause, exception);
            }
        } catch (Throwable e) {
            // The callee always throws; the throw keyword only lets the compiler see that this
            // path ends.
            throw rethrowUnchecked(e);
        }
    }

    public kotlin.random.Random createStrategy() {
        return new kotlin.random.FallbackThreadLocalRandom();
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
