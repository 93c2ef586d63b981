/*
 * Reads the current level state on each call and returns it as a string.
 */
package androidx.core

val LevelTextProvider = { StepTimerController.getLevelState().value.toString() };
