package androidx.core

/**
 * True when the badge is not hidden. This drives the AnimatedVisibility.
 */
val NegatedFlagProvider = {!PlayerInfo.badgeHiddenState.value};
