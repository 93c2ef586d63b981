package androidx.core;

public interface BuiltInsLoader {

    Companion COMPANION = Companion.INSTANCE;

    ta1 a(h12 storageManager,
          j01 moduleDescriptor,
          Iterable classDescriptorFactories,
          ed1 platformDependentDeclarationFilter,
          g4 additionalClassPartsProvider,
          boolean isAdditionalBuiltInsFeatureSupported);

    public final class Companion {
        public static final Companion INSTANCE = new Companion();

        // 通过 ServiceLoader 懒加载实现
        public static final Lazy implementationLazy = LazyFactory.of(
                LazyThreadSafetyMode.PUBLICATION, LoaderInitializer.INSTANCE);

        /**
         * PUBLICATION lets several threads run the initializer at once, but every caller gets the
         * first published result.
         */
        public final BuiltInsLoader getInstance() {
            return (BuiltInsLoader) implementationLazy.getValue();
        }
    }
}
