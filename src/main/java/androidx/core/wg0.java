package androidx.core;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

/**
 * test defers to IntentSanitizer.Builder.l, while and, or and negate build combined predicates
 * through df1.
 */
public final class wg0 implements Predicate {
    @Override
    public final boolean test(Object obj) {
        return IntentSanitizer.Builder.l(obj);
    }

    @Override
    public Predicate and(Predicate other) {
        return df1.a(this, other);
    }

    @Override
    public Predicate negate() {
        return df1.b(this);
    }

    @Override
    public Predicate or(Predicate other) {
        return df1.c(this, other);
    }
}
