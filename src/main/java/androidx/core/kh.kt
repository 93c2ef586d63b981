/*
 * Returns true for counts 3, 6, 9 and 0, and false for 1, 2 and 4.
 */
package androidx.core

/** How often closing a reward shows an interstitial: every third time. */
object kh {
    fun a(count: Int): Boolean = count % 3 == 0
}
