/*
 * Abstract constant value that holds an arbitrary object and passes it straight to the
 * ConstantValue constructor.
 */
package androidx.core;

public abstract class ObjectWrapper extends kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue {

    public ObjectWrapper(Object value) {
        super(value);
    }
}
