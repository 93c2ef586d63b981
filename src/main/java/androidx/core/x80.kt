/*
 * Holds one immutable snapshot of the board screen; callers change it only through copies.
 */
package androidx.core

/**
 * The board screen's game state (GameState): offline reward, tutorial, recycle zone and the last
 * sale.
 */
data class x80(
    val isBlocked: Boolean = false,
    val recyclePosition: Long = 0L,
    val sellAmount: sj1? = null,
    val dragState: Int = 0,
    val offlineTime: Long = 0L,
    val offlineReward: Double = 0.0,
    val isTutorialActive: Boolean = false,
    val tutorialStep: Int = 0,
    val retry: Boolean = false,
) {
    /**
     * b follows Kotlin's default-argument copy: bits 1 to 256 mark isBlocked through retry, in
     * declaration order. Example: mask 503 (511 minus 8) keeps every field of state but takes
     * dragState from the argument. Mask 0 takes all nine arguments.
     */
    companion object {
        /** A copy in which each field whose bit is set in mask keeps the value of state. */
        fun b(
            state: x80, isBlocked: Boolean, recyclePosition: Long, sellAmount: sj1?, dragState: Int, offlineTime: Long,
            offlineReward: Double, isTutorialActive: Boolean, tutorialStep: Int, retry: Boolean, mask: Int, marker: Any?
        ) = x80(
            if (mask and 1 != 0) state.isBlocked else isBlocked,
            if (mask and 2 != 0) state.recyclePosition else recyclePosition,
            if (mask and 4 != 0) state.sellAmount else sellAmount,
            if (mask and 8 != 0) state.dragState else dragState,
            if (mask and 16 != 0) state.offlineTime else offlineTime,
            if (mask and 32 != 0) state.offlineReward else offlineReward,
            if (mask and 64 != 0) state.isTutorialActive else isTutorialActive,
            if (mask and 128 != 0) state.tutorialStep else tutorialStep,
            if (mask and 256 != 0) state.retry else retry,
        )
    }
}
