/*
 * Reads the current diamond count on each call and formats it as a Double with ra2.format.
 */
package androidx.core

val CountTextProvider = { ra2.format(cc2.assets.value.diamond.toDouble()) };
