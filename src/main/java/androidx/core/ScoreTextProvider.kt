package androidx.core

/**
 * Re-reads the score state and returns its string form on each call.
 */
val ScoreTextProvider = { PlayerInfo.scoreState.value.toString() };
