/*
 * Declares an empty abstract base class with no members and no behavior.
 */
package androidx.core;

public abstract class AbstractBase {
}
