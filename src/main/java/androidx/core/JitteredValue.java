/*
 * Stores a double in disguised form and checks it for outside changes. The constructor and restart
 * encode the value into anchor and keep value as anchor plus half a random offset. poll recomputes
 * that sum and, when it differs from the stored value field, calls onRefresh and rebuilds anchor
 * from value before decoding. Offset and width are drawn lazily once per instance, so every
 * encode, decode and bound uses the same numbers.
 */
package androidx.core;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class JitteredValue {
    public final Function0<kotlin.Unit> onRefresh;

    public double value;

    public double anchor;

    public final Lazy offset;

    public final Lazy width;

    public JitteredValue(double initialValue, Function0<kotlin.Unit> onRefresh) {
        this.onRefresh = onRefresh;

        this.offset = LazyKt.lazy(OffsetSupplier.INSTANCE);
        this.width = LazyKt.lazy(WidthSupplier.INSTANCE);

        this.anchor = encode(initialValue);
        this.value = upperBound(anchor);
    }

    /**
     * Returns the decoded anchor. When the stored upper bound no longer matches
     * the anchor, the refresh callback runs and the anchor is recomputed from it.
     *
     * @return the decoded anchor value.
     */
    public final double poll() {
        double nextBoundary = upperBound(anchor);

        if (nextBoundary != value) {
            Function0 function0 = this.onRefresh;
            if (function0 != null) {
                function0.invoke();
            }
            // Example with offset 8: a value of 20 gives anchor 20 - 4 = 16, and the next step
            // sets value back to 16 + 4 = 20.
            anchor = lowerBound(value);
        }

        value = upperBound(anchor);

        return decode(anchor);
    }

    // Same as poll().
    public final double next() {
        return poll();
    }

    public final void restart(double initialValue) {
        anchor = encode(initialValue);
        value = upperBound(anchor);
    }

    // Same as restart(double).
    public final void reset(double initialValue) {
        restart(initialValue);
    }

    /**
     * Undoes encode, since both negate and subtract width: with width 10, encode(5) = -15 and
     * decode(-15) = 15 - 10 = 5.
     */
    public final double decode(double d) {
        return (-d) - getWidth();
    }

    public final double encode(double d) {
        return (-d) - getWidth();
    }

    public final double lowerBound(double d) {
        return d - (this.getOffset() / (double) 2);
    }

    public final double upperBound(double d) {
        return (this.getOffset() / (double) 2) + d;
    }

    public final double getWidth() {
        return ((Number) width.getValue()).doubleValue();
    }

    public final double getOffset() {
        return ((Number) offset.getValue()).doubleValue();
    }


}
