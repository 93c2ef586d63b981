/*
 * Renders a full-screen treasure box overlay that fades in once. ConstraintLayout places a title,
 * a box image, a close icon and a claim button, and everything is driven by TreasureViewModel's
 * uiState and remainingTime. On first composition the dialog sends DismissAction to the model. The
 * claim button acts only while the state is claimable and not loading; a press passes a
 * timestamped string through q00.a to ad2.c, then calls n.b, whose three callbacks are turned back
 * into model actions. The close icon only calls the caller's onDismissListener, so hiding the
 * dialog is left to the caller.
 */
package com.valronor.pixelweaponmerge.ui.treasure

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.BaseButton
import androidx.core.ym
import androidx.core.LoadingUi
import androidx.core.ad2
import androidx.core.clickableNoIndication
import androidx.core.clickableScale
import androidx.core.dc2
import androidx.core.n
import androidx.core.q00
import androidx.hilt.navigation.compose.hiltViewModel
import com.valronor.pixelweaponmerge.R
import com.valronor.pixelweaponmerge.ui.treasure.TreasureAction.BoxClick
import com.valronor.pixelweaponmerge.ui.treasure.TreasureAction.ChangeRecycleState
import com.valronor.pixelweaponmerge.ui.treasure.TreasureAction.DismissAction
import androidx.core.AutoSizeStrokeText
import androidx.core.te0
import androidx.core.y62
import kotlin.random.Random
import androidx.core.AutoSizeStrokeText as autoSizeStrokeText
import androidx.core.te0.a as PixelImage

@OptIn(ExperimentalAnimationApi::class)
@Composable
fun TreasureDialog(
    model: TreasureViewModel = hiltViewModel(),
    context: Context = LocalContext.current,
    onDismissListener: () -> Unit
) {
    // Keyed on Unit, so DismissAction is sent once when the dialog enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        model.onAction(DismissAction)
    }
    // Starting at false with a target of true makes AnimatedVisibility play fadeIn on first show.
    // remember keeps the same state across recompositions, so the animation doesn't restart.
    // Nothing here sets targetState back to false, so fadeOut is never triggered from inside this
    // function.
    val visibleState = remember { MutableTransitionState(false).apply { targetState = true } }
    AnimatedVisibility(
        visibleState = visibleState,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        Column(
            modifier = Modifier
                .background(SolidColor(ym.c()), alpha = 0.9f)
                .clickableNoIndication { },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ConstraintLayout(Modifier.fillMaxSize()) {
                val (title, image, close, claim) = createRefs()
                // Reading uiState during composition means a state change recomposes the layout
                // and switches the button background and label.
                val treasureModel = model.uiState.value
                // Uses the same condition as the click guard, so the red background appears only
                // when a press will act. For example, isClaimable true with isLoading true gives
                // bg_button_ok.
                val bg = if (treasureModel.isClaimable && !treasureModel.isLoading) {
                    R.drawable.bg_button_red_with_border
                } else {
                    R.drawable.bg_button_ok
                }

                autoSizeStrokeText(
                    modifier = Modifier
                        .height(50.dp)
                        .constrainAs(title) {
                            centerHorizontallyTo(parent)
                            // A bias of 0.8 puts the title 80% of the way down the gap between the
                            // screen top and the top of the box image.
                            linkTo(parent.top, image.top, bias = 0.8F)
                        }
                        .animateEnterExit(enter = y62.a(230)),
                    fontSize = 33.sp,
                    text = stringResource(R.string.treasure_box),
                )
                PixelImage(
                    painter = painterResource(R.drawable.img_treasure_box),
                    modifier = Modifier
                        .size(175.dp, 159.dp)
                        .constrainAs(image) {
                            centerHorizontallyTo(parent)
                            centerVerticallyTo(parent, 0.5F)
                        }
                        .animateEnterExit(enter = y62.a(50)),
                )

                PixelImage(
                    painter = painterResource(R.drawable.ic_system_close),
                    modifier = Modifier
                        .constrainAs(close) {
                            // Centered vertically between the screen top and the title's top, and
                            // inset 20dp from the end edge.
                            linkTo(parent.top, title.top, bias = 0.5F)
                            end.linkTo(parent.end, 20.dp)
                        }
                        .animateEnterExit(enter = y62.a(700))
                        .size(25.dp)
                        .clickableScale {
                            // Only the caller's listener runs here; no model action is sent when
                            // the dialog is closed.
                            onDismissListener()
                        },
                    contentScale = ContentScale.FillHeight
                )

                BaseButton(
                    modifier = Modifier
                        .constrainAs(claim) {
                            centerHorizontallyTo(parent)
                            // A bias of 0.4 places the button nearer the image than the bottom of
                            // the screen.
                            linkTo(image.bottom, parent.bottom, bias = 0.4F)
                        }
                        .animateEnterExit(enter = y62.a(350)),
                    imageRes = bg,
                    longerShadow = true,
                    onClick = {
                        val treasureModel = model.uiState.value
                        if (treasureModel.isClaimable && !treasureModel.isLoading) {
                            // The guard above rereads uiState at click time, so a press is checked
                            // against the current values even before the next recomposition. The
                            // string joins dc2.c(), this timestamp, a fixed -1, a random value
                            // from 1 to 8 and a random value from 0 to 3 with '#', since nextInt
                            // excludes its upper bound.
                            val data = System.currentTimeMillis()
                            // Encrypted record of this attempt, stored with the same timestamp
                            ad2.c(
                                q00.a(
                                    "${dc2.c()}#$data#-1#${
                                        Random.nextInt(
                                            1,
                                            9
                                        )
                                    }#${Random.nextInt(0, 4)}",
                                    q00.b()
                                ),
                                data
                            )
                            // onToggle forwards only true, as BoxClick(true), and ignores false.
                            // onDismiss always sends BoxClick(false), and onReward sends
                            // ChangeRecycleState.
                            n.b(
                                context,
                                onToggle = {
                                    if (it) {
                                        model.onAction(BoxClick(true))
                                    }
                                },
                                onDismiss = {
                                    model.onAction(BoxClick(false))
                                },
                                onReward = {
                                    model.onAction(ChangeRecycleState)
                                }
                            )
                        }
                    }
                ) {
                    // Loading is checked first, so the spinner shows even when isClaimable is
                    // true.
                    if (model.uiState.value.isLoading) {
                        LoadingUi()
                    } else {
                        // When the state isn't claimable, the label shows remainingTime's current
                        // value through toString, with no formatting applied here.
                        if (!model.uiState.value.isClaimable) {
                            autoSizeStrokeText(
                                modifier = Modifier.fillMaxSize(),
                                text = model.remainingTime.value.toString(),
                                fontSize = 18.sp,
                                textAlign = TextAlign.Center
                            )
                        } else {
                            autoSizeStrokeText(
                                modifier = Modifier.fillMaxSize(),
                                text = stringResource(R.string.claim),
                                fontSize = 18.sp,
                                textAlign = TextAlign.Center,
                            )
                        }

                    }
                }
            }
        }
    }
}
