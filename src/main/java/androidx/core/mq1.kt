package androidx.core

import kotlin.math.pow

/** Weapon economics (MathHelper). A level-L weapon earns 2^(L-1) coins a second. */
object mq1 {
    /** Coins a second that one weapon of this level earns. */
    @JvmStatic
    fun incomePerSecond(level: Int): Double = 2.0.pow(level.coerceIn(1, 500) - 1)

    /** Coin price of a weapon of this level after count earlier buys of it. */
    @JvmStatic
    fun price(count: Int, level: Int): Double = 100 * incomePerSecond(level) * 1.07.pow(count)

    // Diamonds for a weapon of this level in the building list.
    @JvmStatic
    fun a(level: Int): Int = level
}
