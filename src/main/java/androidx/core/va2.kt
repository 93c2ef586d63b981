package androidx.core

/** When this run of the app started, for the game-open report. */
object va2 {
    var startedAt = 0L
        private set

    /**
     * Wall-clock milliseconds; startedAt stays 0 until this runs.
     */
    fun markStart() {
        startedAt = System.currentTimeMillis()
    }
}
