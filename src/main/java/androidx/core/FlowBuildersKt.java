package androidx.core;

public abstract class FlowBuildersKt 
{
    public static final Flow createFlow( Function2 block )
    {
        // mask 14 leaves the three middle arguments at their defaults
        return new BuilderFlow( block, null, 0, null, 14, null );
    }

    public static final Flow channelFlow( Function2 builder )
    {
        return new CallbackFlow( builder );
    }

    /**
     * Emits exactly one value, then completes.
     */
    public static final Flow flowOf( Object value )
    {
        return new Flow() {
            @Override
            public Object collect(FlowCollector collector, Continuation continuation)
            {
                Object result = collector.emit(value, continuation);
                // A suspended emit returns the suspension marker, which must pass up unchanged;
                // otherwise collection finishes with Unit.
                return result == CoroutineIntrinsics.getCoroutineSuspended() ? result : Unit.INSTANCE;
            }
        };
    }
}
