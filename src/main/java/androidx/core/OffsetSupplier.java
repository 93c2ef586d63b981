/*
 * Lazy initializer for JitteredValue offsets: the current milliseconds masked to their low 24 bits
 * plus a random shift in [-100000, 100000), boxed as a Double.
 */
package androidx.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.random.Random;

public final class OffsetSupplier extends Lambda implements Function0 {

    public static final OffsetSupplier INSTANCE = new OffsetSupplier();

    public OffsetSupplier() {
        super(0);
    }

    @Override
    public final Double invoke() {
        return Double.valueOf((double) ((System.currentTimeMillis() & 16777215) + Random.Default.nextInt(-100000, 100000)));
    }
}
