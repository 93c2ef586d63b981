/*
 * An abstract class with no members, usable only as a base type.
 */
package androidx.core;

public abstract class s12 {
}
