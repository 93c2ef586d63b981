/*
 * Shows a translucent, click-absorbing layer filling the available space that fades in on first
 * composition. Inside a ConstraintLayout it hosts content built by UpgradeRowContent. The error
 * code and state pass through unchanged, so this function owns only the fade animation and the
 * backdrop.
 */
package androidx.core

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.constraintlayout.compose.ConstraintLayout

@Composable
fun RetryDialogContent(
    errorCode: Int?,
    state: State<ag>
) {
    // Starting at false with a target of true makes the enter fade run on first composition, and
    // remember keeps it from restarting on recomposition.
    val visibleState = remember {
        MutableTransitionState(false).apply {
            targetState = true
        }
    }
    AnimatedVisibility(
        visibleState = visibleState,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // Draws the ym.c() color at 90% opacity behind the content.
        Column(
            Modifier
                .background(SolidColor(ym.c()), alpha = 0.9f)
                // The empty handler swallows clicks on the dimmed background
                .clickable(onClick = {}),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = {
                ConstraintLayout(modifier = Modifier.fillMaxSize()) {
                    // The result is called at once with no arguments, inside the ConstraintLayout
                    // scope.
                    UpgradeRowContent(this, errorCode, this@AnimatedVisibility, state)()
                }
            }
        )
    }
}
