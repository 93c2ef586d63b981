/*
 * A FlowCollector whose emit discards each value and returns Unit at once without suspending; b is
 * the shared instance.
 */
package androidx.core;

public final class s31 implements kotlinx.coroutines.flow.FlowCollector {
    public static final s31 b = new s31();

    @Override
    public Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
