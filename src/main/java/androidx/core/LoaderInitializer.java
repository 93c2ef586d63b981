/*
 * Supplies the lazy initializer behind BuiltInsLoader.Companion. Each invoke runs a ServiceLoader
 * lookup for BuiltInsLoader through that interface's own class loader and returns the first
 * implementation found.
 */
package androidx.core;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ServiceLoader;

public final class LoaderInitializer extends Lambda implements Function0 {
    public static final LoaderInitializer INSTANCE = new LoaderInitializer();

    public LoaderInitializer() {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
    }

    @Override
    public final BuiltInsLoader invoke() {
        ServiceLoader implementations = ServiceLoader.load(BuiltInsLoader.class, BuiltInsLoader.class.getClassLoader());
        Intrinsics.checkNotNullExpressionValue(implementations, "implementations");

        BuiltInsLoader builtInsLoader = (BuiltInsLoader) kotlin.collections.CollectionsKt.firstOrNull(implementations);
        // An empty lookup means no provider registration is visible, so the method fails loudly
        // instead of returning null into the lazy value.
        if (builtInsLoader == null) {
            throw new IllegalStateException("No BuiltInsLoader implementation was found. Please ensure that the META-INF/services/ is not stripped from your application and that the Java virtual machine is not running under a security manager");
        }
        return builtInsLoader;
    }
}
