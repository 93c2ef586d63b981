package androidx.core;

public interface FlexibleTypeFactory {

    /**
     * Shared instance that refuses every request.
     */
    public static final class ThrowingFlexibleTypeFactory implements FlexibleTypeFactory {
        public static final ThrowingFlexibleTypeFactory INSTANCE = new ThrowingFlexibleTypeFactory();

        @Override
        public uq0 createFlexibleType(bh1 proto, String flexibleId, cy1 lowerBound, cy1 upperBound) {
            ph0.g(proto, "proto");
            ph0.g(flexibleId, "flexibleId");
            ph0.g(lowerBound, "lowerBound");
            ph0.g(upperBound, "upperBound");
            // Always throws after its argument calls; it never returns a type.
            throw new IllegalArgumentException("This method should not be used.");
        }
    }

    uq0 createFlexibleType(bh1 proto, String flexibleId, cy1 lowerBound, cy1 upperBound);
}
