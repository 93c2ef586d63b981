/*
 * Ids outside 1001..1008, 1000 and 1009 included, give 0f.
 */
package androidx.core

/** The income bonus of each bonus item on the board: 1001 adds 10 %, 1008 adds 80 %. */
object SpecialBonus {
    fun bonusFor(specialId: Int): Float = if (specialId in 1001..1008) (specialId - 1000) * 0.1f else 0f
}
