/*
 * Shows a modal retry dialog that fades in over the screen, with a message, a button wired to one
 * view model and a close icon wired to a second one. A remembered transition state starts the fade
 * on first composition. A ConstraintLayout centres a fixed-size panel, and the text, button and
 * icon are all positioned relative to that panel, so each of them moves if the panel's size
 * changes.
 */
package com.valronor.pixelweaponmerge.ui.luckydraw

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.te0
import androidx.core.RetryButtonLabel
import androidx.core.y62
import androidx.core.ym
import com.valronor.pixelweaponmerge.R
import androidx.core.clickableNoIndication
import androidx.core.clickableScale
import androidx.core.BaseButton
import androidx.core.EmptyCallback

/**
 * The message depends only on retryCount. Two view models are passed in so the button and the
 * close icon can report to different receivers.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
internal fun RetryDialogHost(
    retryCount: Int?,
    viewModel: LuckyDrawViewModel,
    closeViewModel: LuckyDrawViewModel,
) {
    // The state is built hidden, and its target is set to visible at once, so AnimatedVisibility
    // plays the fade-in the first time the dialog is composed. Because it is remembered,
    // recomposition does not restart the animation.
    val visibleState = remember {
        MutableTransitionState(false).apply { targetState = true }
    }
    AnimatedVisibility(
        visibleState,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // This full-screen backdrop gets a click handler whose callback is EmptyCallback, so a tap
        // on it runs nothing.
        Column(
            // Semi-transparent backdrop behind the dialog
            modifier = Modifier.background(
                    SolidColor(ym.c()),
                    alpha = 0.9f
                ).clickableNoIndication(onClick = EmptyCallback),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ConstraintLayout(
                modifier = Modifier.fillMaxSize()
            ) {
                // The panel reference is the anchor for every other element in this layout.
                val (bg) = createRefs()
                // The panel is 305 by 317 dp, with a 1 dp black border and 8-percent rounded
                // corners, and is centred in the full-size layout.
                Spacer(
                    Modifier.size(305.dp, 317.dp)
                        .border(
                            1.dp, Color.Black, RoundedCornerShape(
                                8
                            )
                        )
                        .background(
                            ym.e(),
                            RoundedCornerShape(
                                8
                            )
                        ).constrainAs(
                            bg,
                        ) {
                            centerTo(parent)
                        }
                )
                // Only the exact value 502 picks the timeout message. A null retryCount fails the
                // equality check, so it shows the generic failure text, and so does any other
                // number, such as 3.
                val text = if (retryCount == 502) {
                    stringResource(R.string.request_timeout)
                } else {
                    stringResource(R.string.request_failed)
                }
                val text1 = createRef()
                // animateEnterExit attaches this text's own enter animation to the enclosing
                // AnimatedVisibility transition.
                Text(
                    text,
                    Modifier.constrainAs(
                        text1
                    ) {
                        centerTo(bg)
                    }.animateEnterExit(enter = y62.a(100)),
                    color = ym.q(),
                    fontSize = 20.sp,
                    textAlign = TextAlign.Center
                )
                val gotIt = createRef()
                // The button is 150 by 59 dp, centred horizontally on the panel, with its bottom
                // edge 20 dp above the panel's bottom edge.
                BaseButton(
                    modifier = Modifier.constrainAs(
                        gotIt
                    ) {
                        bottom.linkTo(
                            bg.bottom,
                            margin = 20.dp
                        )
                        centerHorizontallyTo(bg)
                    }.animateEnterExit(enter = y62.a(200)), width = 150.dp, height = 59.dp, onClick = RetryClick(
                        viewModel
                    ), content = RetryButtonLabel.content()
                )
                val ic = createRef()
                // This local value shadows the Modifier name, so the later Modifier.size call
                // builds on these constraints. Without that, the close icon would have no
                // position.
                val Modifier = Modifier.constrainAs(
                    ic
                ) {
                    // The icon's bottom sits 5 dp above the panel's top, and its end sits 5 dp
                    // inside the panel's end, which puts it just outside the panel's top-right
                    // corner.
                    bottom.linkTo(
                        bg.top,
                        margin = 5.dp
                    )
                    end.linkTo(
                        bg.end,
                        margin = 5.dp
                    )
                }
                // Closing sends ChangeRecycleState(false) to closeViewModel, while the button above
                // reports to viewModel.
                te0.a(
                    painter = painterResource(id = R.drawable.icon_close),
                    modifier = Modifier.size(25.dp).clickableScale(onClick = {
                            closeViewModel.dispatch(LuckyDrawEvent.ChangeRecycleState(false))
                        }),
                    contentScale = ContentScale.FillHeight
                )
            }
        }
    }
}
