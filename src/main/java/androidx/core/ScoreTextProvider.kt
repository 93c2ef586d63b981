/*
 * Reads the current gold amount on each call and formats it as a Double with ra2.format.
 */
package androidx.core

val ScoreTextProvider = { ra2.format(cc2.assets.value.gold.toDouble()) };
