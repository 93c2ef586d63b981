package androidx.core;

public final class OffsetSupplier extends gr0 implements w60 {

    public static final OffsetSupplier INSTANCE = new OffsetSupplier();

    public OffsetSupplier() {
        super(0);
    }

    @Override
    public final Double invoke() {
        // Same 24-bit clock mask as WidthSupplier, but with a different second argument to g.
        return Double.valueOf((double) ((System.currentTimeMillis() & 16777215) + di1.b.g(-100000, 100000)));
    }
}
