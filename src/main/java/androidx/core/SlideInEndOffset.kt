/*
 * Negates the given offset as an (Int) -> Int function, so 40 becomes -40.
 */
package androidx.core

object SlideInEndOffset : (Int) -> Int {
    override fun invoke(offset: Int): Int {
        return -offset
    }
}
