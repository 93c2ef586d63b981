/*
 * Enumerates four kinds of callable: a function, a property, and the property's getter and setter.
 */
package androidx.core;

public enum CallableKind
{
    FUNCTION,
    PROPERTY,
    PROPERTY_GETTER,
    PROPERTY_SETTER
}
