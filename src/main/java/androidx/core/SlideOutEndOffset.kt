/*
 * Negates its input as an (Int) -> Int function, so an offset of 12 returns -12.
 */
package androidx.core

object SlideOutEndOffset : (Int) -> Int {
    override fun invoke(offset: Int): Int {
        return -offset
    }
}
