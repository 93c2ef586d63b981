package androidx.core;

public abstract class ObjectWrapper extends ValueHolder {

    /**
     * Passes the value straight to ValueHolder and adds no state.
     */
    public ObjectWrapper(Object value) {
        super(value);
    }
}
