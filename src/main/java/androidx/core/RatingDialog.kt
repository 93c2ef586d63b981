/*
 * Shows the rating prompt: a dimmed full-screen layer holding a 314×431 dp card, a title plate, a
 * star strip, a description and a rate button, which fade and rise in one after another. Every
 * item is placed from the card's edges in a ConstraintLayout. Every item except the card enters
 * through y62.a inside the AnimatedVisibility scope. Tapping the rate button calls or.h(context)
 * and then onDismissRequest.
 */
package androidx.core

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.valronor.pixelweaponmerge.R
import com.valronor.pixelweaponmerge.base.compose.window.AndroidDialog
import androidx.core.AutoSizeStrokeText as autoSizeStrokeText
import androidx.core.StrokeText as strokeText

/**
 * context defaults to the composition's LocalContext, and only the rate button's handler uses it.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun RatingDialog(
    context: Context = LocalContext.current,
    onDismissRequest: () -> Unit
) {
    // The lambda forwards AndroidDialog's dismiss requests to the caller; the rate button calls
    // the same callback itself.
    AndroidDialog(
        onDismissRequest = { onDismissRequest() },
    ) {
        // remember keeps one transition state across recompositions. It starts hidden and targets
        // visible, so the fade-in runs once, on first show.
        val visible = remember {
            MutableTransitionState(false).apply { targetState = true }
        }
        // The whole layer fades with no delay, while the children inside this scope add their own
        // delayed entries through animateEnterExit.
        AnimatedVisibility(
            visibleState = visible,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // The empty click handler catches taps on the dimmed area, so they do nothing.
            Column(
                modifier = Modifier
                    .background(SolidColor(ym.c()), alpha = 0.9f)
                    .clickableNoIndication {},
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // fillMaxSize makes the parent the whole dialog area, so the card's centring calls
                // place it in the middle of the dialog.
                ConstraintLayout(
                    modifier = Modifier.fillMaxSize()
                ) {
                    // The description has no named ref because no other item links to it, so it
                    // uses createRef() inline.
                    val (image, title, stars, btnRate) = createRefs()
                    // The background image is centered in the dialog. Every other item is placed
                    // relative to its edges.
                    te0.a(
                        painter = painterResource(R.drawable.rating_bg),
                        modifier = Modifier
                            .size(314.dp, 431.dp)
                            .constrainAs(image) {
                                centerHorizontallyTo(parent)
                                // Centring both ways with no bias puts the card's top 215.5 dp
                                // above the dialog's centre line.
                                centerVerticallyTo(parent)
                            }
                    )
                    // The delays rise 50, 100, 200, 300 across title, stars, text and button. Each
                    // item enters after the one above it, using the dialog's visibility state.
                    Box(
                        modifier = Modifier
                            .size(211.dp, 46.dp)
                            .paintFullBounds(painterResource(R.drawable.rating_title_bg))
                            .constrainAs(title) {
                                // The plate is centred on the parent, which lines it up with the
                                // card because the card is centred on the same parent.
                                centerHorizontallyTo(parent)
                                top.linkTo(image.top, 35.dp)
                            }
                            .animateEnterExit(enter = y62.a(50))
                    ) {
                        // The title text is centred in the 211×46 dp plate at 22 sp.
                        autoSizeStrokeText(
                            text = stringResource(R.string.rate_title),
                            modifier = Modifier.align(Alignment.Center),
                            fontSize = 22.sp
                        )
                    }
                    // The star plate uses the rate button image as its 212×46 dp background, with
                    // the star strip drawn on top.
                    Box(
                        modifier = Modifier
                            .size(212.dp, 46.dp)
                            .constrainAs(stars) {
                                centerHorizontallyTo(parent)
                                // The vertical chain hangs from the card top. The title is 35.dp
                                // down. The stars follow 35 + 46 + 50 = 131.dp down. The
                                // description then starts at 131 + 46 + 30 = 207.dp.
                                top.linkTo(title.bottom, 50.dp)
                            }
                            .paintFullBounds(painterResource(R.drawable.rating_btn_rate))
                            .animateEnterExit(enter = y62.a(100))
                    ) {
                        // te0.a scales the star image with ContentScale.Fit, so it fits inside
                        // 160×25 dp without stretching and stays centred on the plate.
                        te0.a(
                            painter = painterResource(R.drawable.rating_star),
                            modifier = Modifier
                                .size(160.dp, 25.dp)
                                .align(Alignment.Center)
                        )
                    }
                    // The description's height follows its text. Between its top, 207 dp down the
                    // card, and the rate button's top, 330 dp down, lie 123 dp.
                    strokeText(
                        text = stringResource(R.string.rating_desc),
                        fontSize = 18.sp,
                        modifier = Modifier
                            .constrainAs(createRef()) {
                                // Linking to both card edges with equal margins centres the text,
                                // 35 dp in from each side.
                                linkTo(
                                    start = image.start,
                                    end = image.end,
                                    startMargin = 35.dp,
                                    endMargin = 35.dp
                                )
                                top.linkTo(stars.bottom, 30.dp)
                                // The width fills the card width minus the 35.dp margins on each
                                // side. With the 314.dp card that gives 244.dp, and longer text
                                // wraps within it.
                                width = Dimension.fillToConstraints
                            }
                            .animateEnterExit(enter = y62.a(200))
                    )
                    // The rate button sits 50.dp above the card's bottom edge. It is the last of
                    // the staggered entries.
                    Box(
                        modifier = Modifier
                            .constrainAs(btnRate) {
                                // The button enters at 300 ms and, with y62's 300 ms tween,
                                // finishes at 600 ms, after every other item.
                                centerHorizontallyTo(parent)
                                // With a 51 dp button, a bottom 50 dp above the card's bottom puts
                                // its top at 431 − 50 − 51 = 330 dp below the card's top.
                                bottom.linkTo(image.bottom, 50.dp)
                            }
                            .animateEnterExit(enter = y62.a(300))
                            .size(120.dp, 51.dp)
                            .clickableScale {
                                // Opening the store page comes before dismissing, so the dialog
                                // closes only after the browser call has been made.
                                or.h(context)
                                // If or.h throws, this call is not reached and the dialog stays
                                // open.
                                onDismissRequest()
                            }
                            .paintFullBounds(painterResource(R.drawable.btn_middle))
                            .animateContentSize()
                    ) {
                        // The Row fills the 120×51 dp button and centres the label in both
                        // directions.
                        Row(
                            modifier = Modifier.fillMaxSize(),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The 5 dp bottom padding raises the label within the button image.
                            // fillMaxSize with TextAlign.Center centres it across the full width.
                            autoSizeStrokeText(
                                text = stringResource(R.string.rate_btn),
                                modifier = Modifier
                                    .padding(bottom = 5.dp)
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
