/*
 * Lazy initializer for JitteredValue widths: the current milliseconds masked to their low 24 bits
 * plus a random amount in [0, 100000), so the result is never negative.
 */
package androidx.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.random.Random;

public final class WidthSupplier extends Lambda implements Function0 {

    public static final WidthSupplier INSTANCE = new WidthSupplier();

    public WidthSupplier() {
        super(0);
    }

    @Override
    public final Double invoke() {
        return Double.valueOf((double) ((System.currentTimeMillis() & 16777215) + Random.Default.nextInt(0, 100000)));
    }
}
