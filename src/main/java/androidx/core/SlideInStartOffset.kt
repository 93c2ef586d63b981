/*
 * Returns the negated offset as an (Int) -> Int function; for example, 25 gives -25.
 */
package androidx.core

object SlideInStartOffset : (Int) -> Int {
    override fun invoke(offset: Int): Int {
        return -offset
    }
}
