package androidx.core;

public final class s31 implements v40 {
    public static final s31 b = new s31();

    @Override
    public Object emit(Object value, tr continuation) {
        // The value is dropped and gb2.a is returned at once, so no suspension happens.
        return gb2.a;
    }
}
