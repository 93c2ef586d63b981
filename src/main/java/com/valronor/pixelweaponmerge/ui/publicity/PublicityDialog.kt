/*
 * Builds a Compose publicity dialog and its pieces. PublicityDialog fades in a dimmed full-screen
 * overlay, reports PublicityEvent.Shown to its PublicityViewModel once, and passes both layout
 * scopes, the model, the game state, the dismiss callback, canShowTutorial and the context to
 * PublicityScreenContent. PublicityContent and PublicityProgress draw a fixed-size card whose bar
 * fills as model.collected grows toward uiState.i() times 12, with the amount printed over it.
 * PublicityTutorial is a separate dark overlay that waits for a hint's callback and, 500 ms later,
 * lets a tap dispatch GameAction.SkipAction to GameStore.
 */
package com.valronor.pixelweaponmerge.ui.publicity

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.e72
import androidx.core.te0
import androidx.core.ym
import androidx.hilt.navigation.compose.hiltViewModel
import com.valronor.pixelweaponmerge.R
import com.valronor.pixelweaponmerge.ui.game.GameAction
import com.valronor.pixelweaponmerge.ui.game.GameStore
import kotlinx.coroutines.delay
import androidx.core.AutoSizeStrokeText
import androidx.core.ra2
import androidx.core.x80

@Composable
fun PublicityDialog(
    model: PublicityViewModel = hiltViewModel(),
    context: Context = LocalContext.current,
    onDismissCallback: () -> Unit,
) {
    // The state starts hidden with target true, so AnimatedVisibility runs the fade-in on first
    // composition; remember keeps later recompositions from restarting it.
    val visibleState = remember {
        MutableTransitionState(false).apply { targetState = true }
    }

    // Reading uiState through the delegate here makes the dialog recompose whenever the model
    // publishes a new state.
    val uiState by model.uiState
    // Whether an ad can be watched now; the AD button's image says so.
    val canShowTutorial = remember(uiState) {
        // Keyed on uiState, so it is recomputed only when the state object changes. For example,
        // g() false with d() 2 and h() 3 gives true; d() reaching 3, or g() turning true, gives
        // false.
        !uiState.g() && uiState.d() < uiState.h()
    }

    // GameStore.viewModel() is looked up once per time the dialog enters composition; later
    // recompositions reuse the same gameState.
    val gameState = remember {
        GameStore.viewModel().gameState
    }

    // Keyed on Unit, so Shown is sent once per entry into composition, not on every recomposition.
    LaunchedEffect(Unit) {
        model.onEvent(PublicityEvent.Shown)
    }

    AnimatedVisibility(
        visibleState = visibleState,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        Column(
            modifier = Modifier
                .background(
                    brush = SolidColor(ym.c()),
                    alpha = 0.9f,
                )
                // Consumes taps on the dimmed backdrop.
                .clickable { },
        ) {
            ConstraintLayout(
                modifier = Modifier.fillMaxSize(),
            ) {
                // PublicityScreenContent receives the ConstraintLayout scope (this) and the
                // AnimatedVisibility scope, and the object it returns is invoked at once with ().
                PublicityScreenContent(
                    this, this@AnimatedVisibility, model, gameState, onDismissCallback, canShowTutorial, context
                )()
            }
        }
    }
}

/**
 * Draws a 221 by 151 dp card on bg_guide, with the gift image 20 dp from the top and the progress
 * bar 20 dp above the bottom edge.
 */
@Composable
fun PublicityContent(
    modifier: Modifier,
    model: PublicityViewModel,
) {
    Box(
        modifier = modifier
            .size(
                width = 221.dp,
                height = 151.dp,
            )
            .paint(
                painter = painterResource(
                    id = R.drawable.bg_guide,
                ),
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        te0.a(
            painterResource(
                id = R.drawable.iv_gift,
            ),
            Modifier
                .padding(top = 20.dp)
                .size(76.dp)
                .align(Alignment.TopCenter),
        )

        PublicityProgress(
            modifier = Modifier
                .padding(bottom = 20.dp)
                .align(Alignment.BottomCenter),
            model = model,
        )
    }
}

/**
 * Stacks, inside a 166 by 21 dp box, the bar background, the drawn fill, the bar overlay image,
 * and the collected amount as text on top.
 */
@Composable
fun PublicityProgress(
    modifier: Modifier,
    model: PublicityViewModel,
) {
    Box(
        modifier = modifier
            .size(
                width = 166.dp,
                height = 21.dp,
            ),
        contentAlignment = Alignment.Center,
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .paint(
                    painter = painterResource(
                        id = R.drawable.bg_guide_progress_bar,
                    ),
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            // Fills the bar in proportion to the collected amount.
            Canvas(
                modifier = Modifier
                    .padding(
                        horizontal = 2.5.dp,
                        vertical = 2.2.dp,
                    )
                    .fillMaxSize(),
            ) {
                // These state reads happen inside the draw lambda, so changes to uiState or
                // collected redraw the fill without recomposing this function.
                val uiState by model.uiState

                // The i() == 0 guard avoids dividing by zero. Otherwise the target is i() * 12,
                // computed as a Long: with i() = 5 the target is 60, so 30 collected gives 0.5,
                // and 90 collected is capped at 1.
                val progress = if (uiState.i() == 0L) {
                    0f
                } else {
                    (model.collected.value.toFloat() / (uiState.i() * 12)).coerceAtMost(1f)
                }

                // A rectangle anchored at the left edge whose width is progress times the padded
                // canvas width, for example 0.5 of 100 px giving 50 px, at full height.
                val path = Path().apply {
                    moveTo(0f, 0f)
                    lineTo(progress * size.width, 0f)
                    lineTo(progress * size.width, size.height)
                    lineTo(0f, size.height)
                    close()
                }

                drawPath(
                    path = path,
                    color = ym.p(),
                )
            }

            te0.a(
                painterResource(
                    id = R.drawable.iv_guide_progress_bar,
                ),
                Modifier
                    .size(
                        width = 153.dp,
                        height = 16.dp,
                    )
                    .align(Alignment.Center),
            )
        }

        // Values of zero or less show an empty string; positive values are formatted by ra2.format
        // as a Double.
        val globalGold by model.collected

        AutoSizeStrokeText(
            if (globalGold > 0) ra2.format(globalGold.toDouble()) else "",
            fontSize = 12.sp,
        )
    }
}

@Composable
fun PublicityTutorial(
    modifier: Modifier,
    state: State<x80>,
) {
    // isVisible turns true only through the hint's callback; readyToClose follows it after the
    // delay.
    var isVisible by remember { mutableStateOf(false) }
    var readyToClose by remember { mutableStateOf(false) }

    // The overlay accepts the closing tap only once the hint has been shown for 500 ms.
    LaunchedEffect(isVisible) {
        // The effect restarts on every change of isVisible, so if the hint hides within 500 ms the
        // delay is cancelled and readyToClose stays false.
        if (isVisible) {
            delay(500)
            readyToClose = true
        } else {
            readyToClose = false
        }
    }

    ConstraintLayout(
        modifier = modifier
            .background(
                brush = SolidColor(Color.Black),
                alpha = 0.8f,
            )
            .clickable {
                // Taps before the 500 ms have passed fall through with no effect.
                if (readyToClose) {
                    // The tap ends the step (Dismiss, the game's DismissAction, only hides the level-up
                    // dialog and would leave this hint up for good). Hiding resets readyToClose
                    // through the effect above; the next step's hint shows it again.
                    GameStore.dispatch(GameAction.SkipAction.INSTANCE)
                    // Hiding also removes the tap-again text below.
                    isVisible = false
                }
            },
    ) {
        e72.TutorialHint(
            Modifier.constrainAs(createRef()) {
                centerTo(parent)
            },
            state,
        ) {
            // The trailing lambda passed to e72.TutorialHint sets isVisible, which starts the 500 ms wait and
            // shows the text below.
            isVisible = true
        }

        // The prompt is pinned to the bottom centre of the overlay and appears only while
        // isVisible is true.
        if (isVisible) {
            Text(
                text = stringResource(R.string.toTapAgaintext),
                modifier = Modifier.constrainAs(createRef()) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                },
                color = Color.White,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
            )
        }
    }
}
