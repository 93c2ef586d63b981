/*
 * Shows the multiplier badge and the boost badge in one column. Each badge sits in its own
 * AnimatedVisibility, driven by a value read from StepTimerController. Both can be visible at
 * once, one under the other. When a badge finishes its exit it leaves the layout, so the other one
 * moves up.
 */
package androidx.core

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Stacks two buff badges at the top start; each one animates in and out on its own.
 */
@Composable
fun EarningsBuffBar(modifier: Modifier) {
    // The caller's modifier goes straight onto the column, so the caller decides where the badges
    // stack. The badges' content comes from BuffAnimation, not from this function.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Shown only while the multiplier is above 1f, so a value of exactly 1.0 hides it.
        AnimatedVisibility(
            visible = StepTimerController.getMultiplierState().value > 1f,
            enter = fadeIn() + slideInHorizontally(
                initialOffsetX = SlideInStartOffset
            ),
            exit = fadeOut() + slideOutHorizontally(
                targetOffsetX = SlideOutStartOffset
            ),
            content = BuffAnimation.multiplierContent
        )
        // Follows the boolean boost flag; the badge slides with the opposite offset lambdas.
        AnimatedVisibility(
            visible = StepTimerController.getBoostState().value,
            enter = fadeIn() + slideInHorizontally(
                initialOffsetX = SlideInEndOffset
            ),
            exit = fadeOut() + slideOutHorizontally(
                targetOffsetX = SlideOutEndOffset
            ),
            content = BuffAnimation.boostContent
        )
    }
}
