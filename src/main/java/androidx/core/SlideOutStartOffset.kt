/*
 * Returns minus the offset it receives as an (Int) -> Int function; for example, -30 gives 30.
 */
package androidx.core

object SlideOutStartOffset : (Int) -> Int {
    override fun invoke(offset: Int): Int {
        return -offset
    }
}
