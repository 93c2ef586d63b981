package androidx.core;

public final class WidthSupplier extends gr0 implements w60 {

    public static final WidthSupplier INSTANCE = new WidthSupplier();

    public WidthSupplier() {
        super(0);
    }

    @Override
    public final Double invoke() {
        // The mask keeps the low 24 clock bits, 0 to 16,777,215, so the result depends on call
        // time.
        return Double.valueOf((double) ((System.currentTimeMillis() & 16777215) + di1.b.g(0, 100000)));
    }
}
