/*
 * choice 0 makes both d() and e() false, so neither side shows as chosen.
 */
package androidx.core

/**
 * The settings dialog's state: the limit's platform choice (0, 1 or 2), the left/right choice (1 left, 2 right,
 * 0 none yet) and the status value, the stored user's account status.
 */
data class tt1(private val platform: Int = 0, private val choice: Int = 0, private val status: Int = 0) {
    fun c() = platform
    fun d() = choice == 1
    fun e() = choice == 2
    fun f() = status
}
