package androidx.core;

public abstract class s8 {
    // Joins two values, skipping the wrapper when either side is empty.
    public static final q8 a(q8 first, q8 second) {
        ph0.g(first, "first");
        ph0.g(second, "second");
        // When both sides are empty, second is returned rather than first.
        if (first.isEmpty()) {
            return second;
        }
        if (second.isEmpty()) {
            return first;
        }
        // An ap is built only when both sides are non-empty.
        return new ap(first, second);
    }
}
