/*
 * An interface with no methods, usable only as a marker type.
 */
package androidx.core;

public interface s3 {
}
