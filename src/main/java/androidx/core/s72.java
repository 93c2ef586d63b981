/*
 * An abstract type with two operations, a and c, that combine it with another s72, and b, which
 * reports a KClass.
 */
package androidx.core;

public abstract class s72 {
    public abstract s72 a(s72 other);

    public abstract s72 c(s72 other);

    public abstract kotlin.reflect.KClass b();
}
