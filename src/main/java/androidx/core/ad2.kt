/*
 * Holds one record and its time in memory. c replaces both together, and b and time return them
 * until the next c.
 */
package androidx.core

/**
 * Keeps the signed "ad started" record of the last rewarded ad and its time; the record goes with the request
 * that claims the ad's reward.
 */
object ad2 {
    private var record = ""
    private var time = 0L

    fun c(value: String, timeMs: Long) {
        record = value
        time = timeMs
    }

    fun b(): String = record

    /** The time of the record, in ms. */
    fun time(): Long = time
}
