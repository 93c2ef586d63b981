/*
 * Provides two composable lambdas for AnimatedVisibility content. The first shows
 * StepTimerController's multiplier, read on each composition, so a value of 3 shows "x3". The
 * second always shows "x2".
 */
package androidx.core

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

/** The buff bar's badges: the bonus items' income multiplier and the doubled income. */
object BuffAnimation {
    val multiplierContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        AutoSizeStrokeText("x${StepTimerController.getMultiplierState().value}", fontSize = 14.sp)
    }
    val boostContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        AutoSizeStrokeText("x2", fontSize = 14.sp)
    }
}
