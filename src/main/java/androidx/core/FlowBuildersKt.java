/*
 * Delegates to kotlinx.coroutines flow builders, and also provides a single-value Flow whose
 * collect emits that one value to the collector.
 */
package androidx.core;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.Flow;

public abstract class FlowBuildersKt 
{
    public static final Flow createFlow( Function2 block )
    {
        // mask 14 leaves the three middle arguments at their defaults
        return kotlinx.coroutines.flow.FlowKt.flow( block );
    }

    public static final Flow channelFlow( Function2 builder )
    {
        return kotlinx.coroutines.flow.FlowKt.channelFlow( builder );
    }

    public static final Flow flowOf( Object value )
    {
        return new Flow() {
            @Override
            public Object collect(FlowCollector collector, Continuation continuation)
            {
                // If emit suspended, its marker is passed back so the caller suspends too;
                // otherwise collection has finished and Unit is returned.
                Object result = collector.emit(value, continuation);
                return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            }
        };
    }
}
