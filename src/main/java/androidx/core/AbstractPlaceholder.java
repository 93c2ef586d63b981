package androidx.core;

/**
 * Empty abstract class with no fields, methods or constructors declared.
 */
public abstract class AbstractPlaceholder {
}
