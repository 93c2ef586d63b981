/*
 * Keeps one string in memory, which b replaces and a reads. It starts empty.
 */
package androidx.core

/**
 * Keeps the sign of the last level reached (q00.a of "uid#level#ms#rand"), sent with the level-up reward request.
 */
object hx0 {
    private var sign = ""

    fun b(value: String) {
        sign = value
    }

    fun a(): String = sign
}
