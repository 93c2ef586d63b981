package androidx.core

/**
 * Re-reads the count state and returns its string form on each call.
 */
val CountTextProvider = { PlayerInfo.countState.value.toString() };
