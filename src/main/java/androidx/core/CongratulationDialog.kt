/*
 * Shows a full-screen congratulation dialog for the latest reward, with a spinning burst behind a
 * background card, a badge, the reward amount and an OK button. A single visibility state fades
 * the whole panel in, and each child joins the enter animation through animateEnterExit with its
 * own argument to y62.a. The badge drawable is fixed once when the dialog first composes. The
 * amount text is read again from n90.uiState() on each recomposition. Pressing OK or dismissing
 * the dialog both call the same onDismissRequest.
 */
package androidx.core

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.valronor.pixelweaponmerge.R
import com.valronor.pixelweaponmerge.base.compose.window.AndroidDialog
import androidx.core.AutoSizeStrokeText as autoSizeStrokeText
import androidx.core.te0.a as ImageComponents

@Composable
fun CongratulationDialog(
    onDismissRequest: () -> Unit
) {
    AndroidDialog(
        onDismissRequest = onDismissRequest
    ) {
        // Keyed on Unit, so this runs when the dialog content enters composition and not on later
        // recompositions.
        LaunchedEffect(Unit) {
            AnalyticsTracker.logCongratulationShown()
        }

        // Badge icon is picked once, from the reward type at first composition
        val rankIcon = remember {
            val topRank = n90.uiState().value.lastReward()
            // A null reward and any type other than 1, 2 or 3 both fall back to the beginner
            // badge.
            when (topRank?.type) {
                1 -> R.drawable.bg_badge_beginner
                2-> R.drawable.bg_badge_expert
                3 -> R.drawable.bg_badge_master
                else -> R.drawable.bg_badge_beginner
            }
        }

        // Starting at false and setting the target to true right away makes AnimatedVisibility
        // play its fade-in on first display; if it started visible, the content would appear
        // without the enter animation.
        val visibleState = remember {
            MutableTransitionState(initialState = false).apply {
                targetState = true
            }
        }

        AnimatedVisibility(
            visibleState = visibleState,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // The 0.9 alpha lets the screen behind show faintly through the backdrop, and the
            // empty click handler gives it a click listener that does nothing.
            Column(
                modifier = Modifier
                    .background(brush = SolidColor(ym.c()), alpha = 0.9f)
                    .clickableNoIndication {},
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                ConstraintLayout(
                    modifier = Modifier.fillMaxSize()
                ) {
                    // Only these two references are made up front because later constraints point
                    // at them; the other elements create their own references next to where they
                    // are used.
                    val (imgCongrats, imgRank) = createRefs()

                    // Linear easing over 5000 ms with a repeating tween gives a steady 72 degrees
                    // per second with no slowdown at each turn.
                    val rotation = rememberInfiniteTransition()
                        .animateFloat(
                            0f, 360f,
                            infiniteRepeatable(tween(5000, easing = LinearEasing))
                        )

                    ImageComponents(
                        painter = painterResource(R.drawable.img_congrats_bg),
                        modifier = Modifier
                            .size(314.dp, 294.dp)
                            .constrainAs(imgCongrats) {
                                centerHorizontallyTo(parent)
                                // A bias of 0.4 places the card 40% of the way down the free
                                // vertical space, slightly above centre.
                                centerVerticallyTo(parent, bias = 0.4f)
                            }
                    )

                    val imgBoom = createRef()
                    ImageComponents(
                        painter = painterResource(R.drawable.img_congrats_boom),
                        modifier = Modifier
                            .height(354.dp)
                            .constrainAs(imgBoom) {
                                centerHorizontallyTo(imgCongrats)
                                // The negative margin lifts the burst's top 50 dp above the card's
                                // top; at 354 dp tall it also reaches past the 294 dp card below.
                                top.linkTo(imgCongrats.top, margin = (-50).dp)
                            }
                            .then(
                                Modifier.graphicsLayer {
                                    // Reading rotation.value inside graphicsLayer means the spin
                                    // updates the layer on each frame without changing layout.
                                    rotationZ = rotation.value
                                }
                            ),
                        contentScale = ContentScale.FillHeight
                    )

                    val textCongrats = createRef()
                    autoSizeStrokeText(
                        text = stringResource(R.string.congrats_txt),
                        modifier = Modifier
                            .constrainAs(textCongrats) {
                                centerHorizontallyTo(parent)
                                // The bottom of the title is anchored 20 dp above the card's top
                                // edge.
                                bottom.linkTo(imgCongrats.top, margin = 20.dp)
                            }
                            .animateEnterExit(enter = y62.a(50)),
                        fontSize = 30.sp
                    )

                    ImageComponents(
                        painter = painterResource(rankIcon),
                        modifier = Modifier
                            .width(51.dp)
                            .constrainAs(imgRank) {
                                centerHorizontallyTo(parent)
                                // The badge is centred between the card's top and bottom with a
                                // 0.4 bias, so it sits above the card's middle.
                                linkTo(
                                    top = imgCongrats.top,
                                    bottom = imgCongrats.bottom,
                                    bias = 0.4f
                                )
                            }
                            .then(
                                Modifier.animateEnterExit(
                                    enter = y62.a(150)
                                )
                            ),
                        contentScale = ContentScale.FillWidth
                    )

                    // For types 1 and 2 the number is shown as is, so a number of 5 becomes "+5";
                    // any other type passes the number as a Double to ra2.format and adds the
                    // st_rp string after a space. With no reward the text is empty.
                    val topRank = n90.uiState().value.lastReward()
                    val rankText = topRank?.let {
                        if (topRank.type.let { it == 1 || it == 2 }) "+${topRank.number}"
                        else "+${ra2.format(topRank.number.toDouble())} ${stringResource(R.string.st_rp)}"
                    } ?: ""

                    val textOk = createRef()
                    autoSizeStrokeText(
                        text = rankText,
                        modifier = Modifier
                            .constrainAs(textOk) {
                                centerHorizontallyTo(parent)
                                // The amount text fills the space between the badge's bottom and
                                // the card's bottom, at 40% of that gap.
                                linkTo(
                                    top = imgRank.bottom,
                                    bottom = imgCongrats.bottom,
                                    bias = 0.4f
                                )
                            }
                            .then(Modifier.animateEnterExit(enter = y62.a(250))),
                        fontSize = 20.sp
                    )

                    val btnOk = createRef()
                    Box(
                        modifier = Modifier.constrainAs(btnOk) {
                            // A bias of 0.12 keeps the button close under the card rather than
                            // halfway down to the screen's bottom.
                            centerHorizontallyTo(parent)
                            linkTo(
                                top = imgCongrats.bottom,
                                bottom = parent.bottom,
                                bias = 0.12f
                            )
                        }.then(Modifier.animateEnterExit(enter = y62.a(500)))
                            .size(120.dp, 51.dp)
                            .clickableScale(onClick = onDismissRequest)
                            .paintFullBounds(
                                painterResource(R.drawable.bg_btn_congrats_ok)
                            ).animateContentSize(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Row(
                            modifier = Modifier.fillMaxSize(),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The bottom padding lifts the label 5 dp from the button's bottom
                            // edge inside the centred row.
                            autoSizeStrokeText(
                                text = "OK",
                                modifier = Modifier.padding(bottom = 5.dp)
                                    .fillMaxSize(),
                                fontSize = 16.sp,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }
            }
        }
    }
}
