/*
 * Declares a loader interface and exposes one shared implementation through its Companion. The
 * implementation is located lazily on the first getInstance call by LoaderInitializer, which runs
 * a ServiceLoader lookup. PUBLICATION mode lets threads that race on first access each run the
 * lookup, but all of them then see the single value that was published first.
 */
package androidx.core;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

public interface BuiltInsLoader {

    Companion COMPANION = Companion.INSTANCE;

    kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider a(kotlin.reflect.jvm.internal.impl.storage.StorageManager storageManager,
          kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor moduleDescriptor,
          Iterable classDescriptorFactories,
          kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilter platformDependentDeclarationFilter,
          kotlin.reflect.jvm.internal.impl.descriptors.deserialization.AdditionalClassPartsProvider additionalClassPartsProvider,
          boolean isAdditionalBuiltInsFeatureSupported);

    public final class Companion {
        public static final Companion INSTANCE = new Companion();

        // 通过 ServiceLoader 懒加载实现
        public static final Lazy implementationLazy = kotlin.LazyKt.lazy(
                LazyThreadSafetyMode.PUBLICATION, LoaderInitializer.INSTANCE);

        /**
         * When no implementation is registered, LoaderInitializer throws an IllegalStateException,
         * and that exception propagates out of this call.
         */
        public final BuiltInsLoader getInstance() {
            return (BuiltInsLoader) implementationLazy.getValue();
        }
    }
}
