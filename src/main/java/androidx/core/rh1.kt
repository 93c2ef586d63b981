/*
 * An immutable snapshot that the view model replaces with copies. The single-letter getters only
 * return the named fields.
 */
package androidx.core

/**
 * The publicity dialog's state (PublicityViewModel): a request or an ad running, whether the diamond offer was
 * taken, the ads watched and allowed, the diamond price, and the gift's gold (twelve gifts fill the bar).
 */
data class rh1(
    val loading: Boolean = false,
    val claimed: Boolean = false,
    val adNum: Int = 0,
    val price: Int = 0,
    val adMax: Int = 0,
    val gift: Long = 0L,
) {
    fun c() = claimed
    fun d() = adNum
    fun e() = price
    fun g() = loading
    fun h() = adMax
    fun i() = gift
}
