/*
 * Draws a loading spinner in Compose: a 28 dp image centred in a Box that turns continuously.
 * Three overloads share the same body. The first draws it whenever it is composed, the second only
 * while a Boolean State is true, and the third only while a Boolean lambda returns true. In each
 * one, a remembered flag flipped by a LaunchedEffect moves the animation target from 0 to 360
 * degrees, and the resulting angle drives the image's graphicsLayer.
 */
package androidx.core

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun LoadingUi(modifier: Modifier = Modifier) {
    // The Box is given an empty click handler through clickableNoIndication, so taps on it run no
    // action.
    Box(
        modifier = modifier.clickableNoIndication { }
    ) {
        // The flag starts false, so the first composition targets 0f and nothing moves until the
        // effect below flips it.
        val isAnimating = remember { mutableStateOf(false) }
        // Once the target becomes 360f, the linear 1800 ms tween repeats from 0 forever. For
        // example, 900 ms into a cycle rotationAngle is about 180f.
        val rotationAngle by animateFloatAsState(
            targetValue = if (isAnimating.value) 360f else 0f,
            animationSpec = infiniteRepeatable(
                animation = tween(
                    durationMillis = 1800,
                    easing = LinearEasing
                ),
                repeatMode = RepeatMode.Restart
            )
        )

        // The Unit key means this runs once each time the Box enters composition. Without it the
        // target would stay 0f and the image would never turn.
        LaunchedEffect(Unit) {
            isAnimating.value = true
        }

        // The angle is read inside the graphicsLayer block, so each animation frame updates the
        // layer's rotation rather than passing a new modifier value.
        te0.a(
            painter = painterResource(
                id = 2131231533
            ),
            modifier = Modifier
                .align(Alignment.Center)
                .size(28.dp)
                .graphicsLayer { rotationZ = rotationAngle },
            contentScale = ContentScale.FillHeight
        )
    }
}

/**
 * Reading isShowLoading.value during composition makes this function recompose when that State
 * changes.
 */
@Composable
fun LoadingUi(
    modifier: Modifier = Modifier,
    isShowLoading: State<Boolean>
) {
    // When this becomes false the Box leaves composition and its remembered flag is dropped, so
    // the next time it shows, the spin starts again from 0f and the effect runs again.
    if (isShowLoading.value) {
        Box(
            modifier = modifier.clickableNoIndication { }
        ) {
            val isAnimating = remember { mutableStateOf(false) }
            val rotationAngle by animateFloatAsState(
                targetValue = if (isAnimating.value) 360f else 0f,
                animationSpec = infiniteRepeatable(
                    animation = tween(
                        durationMillis = 1800,
                        easing = LinearEasing
                    ),
                    repeatMode = RepeatMode.Restart
                )
            )

            LaunchedEffect(Unit) {
                isAnimating.value = true
            }

            te0.a(
                painter = painterResource(
                    id = 2131231533
                ),
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(28.dp)
                    .graphicsLayer { rotationZ = rotationAngle },
                contentScale = ContentScale.FillHeight
            )
        }
    }
}

/**
 * The lambda is called during composition. If it reads Compose state, changes to that state
 * recompose this function; if it returns a plain value, that value is only checked again when this
 * function recomposes.
 */
@Composable
fun LoadingUi(
    modifier: Modifier = Modifier,
    isShowLoading: () -> Boolean
) {
    // As in the State overload, hiding and then reshowing the spinner restarts its rotation from
    // 0f.
    if (isShowLoading()) {
        Box(
            modifier = modifier.clickableNoIndication { }
        ) {
            val isAnimating = remember { mutableStateOf(false) }
            val rotationAngle by animateFloatAsState(
                targetValue = if (isAnimating.value) 360f else 0f,
                animationSpec = infiniteRepeatable(
                    animation = tween(
                        durationMillis = 1800,
                        easing = LinearEasing
                    ),
                    repeatMode = RepeatMode.Restart
                )
            )

            LaunchedEffect(Unit) {
                isAnimating.value = true
            }

            te0.a(
                painter = painterResource(
                    id = 2131231533
                ),
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(28.dp)
                    .graphicsLayer { rotationZ = rotationAngle },
                contentScale = ContentScale.FillHeight
            )
        }
    }
}
