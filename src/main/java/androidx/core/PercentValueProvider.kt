/*
 * A singleton function object that returns the current speed state value each time it is invoked.
 */
package androidx.core

object PercentValueProvider: () -> Float {
    override fun invoke(): Float = StepTimerController.getSpeedState().value
};
