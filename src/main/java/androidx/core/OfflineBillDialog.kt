/*
 * Shows the offline earnings dialog: a dimmed full-screen layer holding a card, a title, an image,
 * two value rows, a claim button and an OK text, each fading and rising in on its own delay. The
 * shown values come from the GameStore view model's gameState. The claim button works inside
 * n.c(context): it credits StepTimerController with three times offlineReward, passes a message to
 * e62.a and dispatches GameAction.ShowOfflineBill(0L). OK credits offlineReward once and calls
 * onDismissListener. OfflineEarningItem draws each value row as a shadowed caption over a framed
 * value.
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
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.valronor.pixelweaponmerge.base.compose.window.AndroidDialog
import com.valronor.pixelweaponmerge.ui.game.GameAction
import com.valronor.pixelweaponmerge.ui.game.GameStore

/**
 * context defaults to the composition's LocalContext. The claim handler hands it to n.c and reads
 * its success message from it with getString, so a caller that passes another Context changes
 * both.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun OfflineBillDialog(
    context: Context = LocalContext.current,
    onDismissListener: () -> Unit
) {
    // AndroidDialog gets onDismissListener for its own dismiss requests. The OK text calls the
    // same listener directly.
    AndroidDialog(onDismissRequest = onDismissListener) {
        // Remembered so the fade-in starts once, on first composition. Starting at false and
        // targeting true makes AnimatedVisibility animate in rather than appear already shown.
        var visibleState = remember { MutableTransitionState(false).apply {
                targetState = true
            } }
        // The animateEnterExit modifiers on the children below only work inside this
        // AnimatedVisibility scope.
        AnimatedVisibility(
            visibleState = visibleState,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // The black background at alpha 0.9 covers the whole dialog behind the card. The empty
            // clickableNoIndication handler takes taps on that area, so they do nothing.
            Column(
                modifier = Modifier
                    .background(brush = SolidColor(ym.c()), alpha = 0.9f)
                    .clickableNoIndication {},
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // fillMaxSize makes the parent span the whole dialog area. The card's centring
                // calls therefore centre it in the dialog rather than around its own content.
                ConstraintLayout(
                    modifier = Modifier.fillMaxSize(),
                ) {
                    // These are the refs for every item that other items link to by name; the OK
                    // text gets its own ref later from createRef.
                    val (
                        bgRef,
                        tvTitleRef,
                        ivImageRef,
                        btnRef,
                        tvOfflineEarning,
                        tvCycleProductionRef
                    ) = createRefs()

                    // The background image is the anchor that the title, the claim button and the
                    // image below are positioned against.
                    te0.a(
                        painter = painterResource(id = 2131231514),
                        modifier = Modifier
                            .size(314.dp,431.dp)
                            .constrainAs(bgRef){
                                // The card's centre lies on the dialog's centre line, and the
                                // title, image, button and rows are then placed from bgRef's edges
                                // or from each other.
                                centerHorizontallyTo(parent)
                                // A bias of 0.45 places the background slightly above the vertical
                                // centre of the dialog.
                                centerVerticallyTo(parent, bias = 0.45f)
                            }
                    )
                    // The argument passed to y62.a grows down the dialog (50, 150, 250, 350, 450),
                    // with 2500 for the OK text. New elements should keep that order.
                    AutoSizeStrokeText(
                        text = stringResource(id = 2131886359),
                        modifier = Modifier
                            .constrainAs(tvTitleRef){
                                // Linking both edges to bgRef centres the title over the 314 dp
                                // card.
                                linkTo(start = bgRef.start, end = bgRef.end)
                                // The title hangs above the card: its bottom sits 15 dp over the
                                // card's top edge, so a taller title grows upward, away from the
                                // card.
                                bottom.linkTo(bgRef.top, margin = 15.dp)
                                // The title's width is stretched to the background's edges, so
                                // TextAlign.Center centres it over the background rather than over
                                // its own text width.
                                width = Dimension.fillToConstraints
                            }
                            .animateEnterExit(
                                enter = y62.a(50)
                            ),
                        fontSize = 33.sp,
                        textAlign = TextAlign.Center,
                    )
                    // The 65×66 dp image is centred on the parent, which matches the card's centre
                    // because the card is centred on the same parent. With its top 80 dp below the
                    // card's top, its bottom lands 146 dp below it.
                    te0.a(
                        painter = painterResource(id = 2131231547),
                        modifier = Modifier
                            .size(65.dp,66.dp)
                            .constrainAs(ivImageRef) {
                                centerHorizontallyTo(parent)
                                top.linkTo(bgRef.top, margin = 80.dp)
                            }
                            .animateEnterExit(
                                enter = y62.a(
                                    150
                                )
                            )
                    )
                    // The first row shows offlineTime under this caption, converted to Double and
                    // formatted by ra2.format.
                    val tokenAdded = stringResource(id = 2131886350)
                    // These values are read here to build the text; both click handlers read
                    // gameState again at tap time instead of using what was composed.
                    val offlineTokenAdded = GameStore.viewModel().gameState.value.offlineTime
                    // Each row enters with y62.a, which fades it in and slides it up from a
                    // quarter of its own height below: a row 70 dp tall starts 17.5 dp lower.
                    OfflineEarningItem(
                        modifier = Modifier
                            .constrainAs(tvOfflineEarning) {
                                centerHorizontallyTo(parent)
                                // Placed 30 dp under the image's bottom, this row starts 146 + 30
                                // = 176 dp below the card's top.
                                top.linkTo(ivImageRef.bottom, margin = 30.dp)
                            }
                            .animateEnterExit(
                                enter = y62.a(
                                    250
                                )
                            ),
                        title = tokenAdded,
                        value = ra2.format(offlineTokenAdded.toDouble())
                    )
                    val tokenPerMinute = stringResource(id = 2131886358)
                    // offlineReward feeds this row and both click handlers: the claim button
                    // credits three times it, OK credits it once.
                    val offlineTokenPerMinute = GameStore.viewModel().gameState.value.offlineReward
                    // The value reads "$ " followed by ra2.format's output, so a space always
                    // separates the sign from the number.
                    OfflineEarningItem(
                        modifier = Modifier
                            .constrainAs(tvCycleProductionRef) {
                                centerHorizontallyTo(parent)
                                // Chained 30 dp under the first row's bottom, this row moves with
                                // the first row's height, which is its caption height plus 15 + 41
                                // dp.
                                top.linkTo(tvOfflineEarning.bottom, margin = 30.dp)
                            }
                            .animateEnterExit(
                                enter = y62.a(350)
                            ),
                        title = tokenPerMinute,
                        value = "$ ${ra2.format(offlineTokenPerMinute)}"
                    )
                    // The " X3" label must match the multiplier passed to w80.g0 in the click
                    // handler below.
                    val claimTxt = stringResource(id = 2131886398) + " X3"
                    // The claim button is a 120×51 dp Box painted with its button image. TopStart
                    // alignment holds the full-size label row, and the AD badge aligns itself to
                    // TopEnd.
                    Box(
                        contentAlignment = Alignment.TopStart,
                        modifier = Modifier
                            .constrainAs(btnRef) {
                                centerHorizontallyTo(parent)
                                // The top is 19 dp below the card's bottom edge, so the button
                                // sits outside the card, 431 + 19 = 450 dp below the card's top.
                                top.linkTo(bgRef.bottom, margin = 19.dp)
                            }
                            .animateEnterExit(
                                enter = y62.a(450)
                            )
                            .size(
                                width = 120.dp,
                                height = 51.dp
                            )
                            .clickableScale {
                                // Claim triple earnings
                                n.c(context) {
                                    // The amount is read from the store before ClearOfflineAction
                                    // is dispatched, so it uses the value the dialog shows.
                                    // Swapping these two steps would read the value after the
                                    // action has been applied.
                                    StepTimerController.addCredits(GameStore.viewModel().gameState.value.offlineReward * 3)
                                    // The message is read from the context's resources at tap
                                    // time, after the credits have been added.
                                    val doubleSuccess = context.getString(2131886349)
                                    e62.a(doubleSuccess)
                                    // This is dispatched only after w80.g0 and the message, so
                                    // both use the pre-dispatch state.
                                    GameStore.dispatch(GameAction.ShowOfflineBill(0L))
                                }
                            }
                            .paintFullBounds(
                                painterResource(id = 2131231504)
                            )
                            .animateContentSize()
                    ){
                        // The Row fills the 120×51 dp button and centres the label in both
                        // directions.
                        Row(
                            modifier = Modifier
                                .fillMaxSize(),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ){
                            // The bottom padding lifts the label 5 dp within the 51 dp button
                            // image.
                            AutoSizeStrokeText(
                                text = claimTxt,
                                modifier = Modifier
                                    .padding(bottom = 5.dp)
                                    .fillMaxSize(),
                                fontSize = 16.sp,
                                textAlign = TextAlign.Center,
                            )
                        }
                        // The badge is pinned to the button's top-right, 10 dp in from the edge.
                        // Only its bottom corners are rounded, so it sits flush against the top
                        // edge.
                        Box(
                            modifier = Modifier
                                .padding(end = 10.dp)
                                .align(Alignment.TopEnd)
                                .size(width = 22.dp, height = 10.dp)
                                .background(Color(0xFF3552DC),
                                    shape = RoundedCornerShape(bottomEnd = 5.dp, bottomStart = 5.dp)
                                ),
                            contentAlignment = Alignment.Center,
                        ){
                            // The 8 sp white label is centred inside the 22×10 dp badge.
                            Text(text = "AD", fontSize = 8.sp, color = Color.White)
                        }
                    }
                    // This separate ref positions the OK text below the claim button.
                    val btnClaimRef = createRef()
                    // OK is a fixed 50×20 dp text. It is the last item to enter: it starts at 2500
                    // ms and, because y62 uses a 300 ms tween, it finishes at 2800 ms.
                    AutoSizeStrokeText(
                        text = "OK",
                        modifier = Modifier
                            .size(50.dp,20.dp)
                            .clickableScale {
                                // OK passes e() unmultiplied, whereas the claim button passes
                                // three times that amount. OK also closes the dialog, which the
                                // claim handler above does not do itself.
                                StepTimerController.addCredits(GameStore.viewModel().gameState.value.offlineReward)
                                onDismissListener()
                            }
                            .constrainAs(btnClaimRef){
                                centerHorizontallyTo(parent)
                                // Its top is 17 dp under the claim button's bottom: 450 + 51 + 17
                                // = 518 dp below the card's top.
                                top.linkTo(btnRef.bottom, margin = 17.dp)
                            }
                            .animateEnterExit(
                                enter = y62.a(
                                    2500
                                )
                            ),
                        fontSize = 20.sp,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}

/**
 * Draws one value row: the caption in ym.s() with a hard ym.g() shadow, a 15 dp gap, then the
 * value centred in a 153×41 dp framed box.
 */
@Composable
private fun OfflineEarningItem(
    modifier: Modifier = Modifier,
    title: String,
    value: String
) {
    // The caller's modifier carries the ConstraintLayout constraints and the entry animation, so
    // it has to sit on this outer Column and not on an inner child.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
    ){
        // Offset takes pixels, and 5.dp.value is the plain number 5f. The shadow therefore sits 5
        // px below the text at every screen density, not 5 dp.
        Text(
            text = title,
            color = ym.s(),
            fontSize = 12.sp,
            style = LocalTextStyle.current.copy(
                shadow = Shadow(
                    color = ym.g(),
                    offset = Offset(0f, 5.dp.value),
                    blurRadius = 0f
                )
            )
        )
        // The 15 dp gap plus the 41 dp box make each row 56 dp taller than its caption.
        Spacer(modifier = Modifier.height(15.dp))
        // The fixed 153×41 dp size frames the value image the same way in both items, whatever the
        // length of the text.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .size(
                    width = 153.dp,
                    height = 41.dp
                )
                .paintFullBounds(
                    painterResource(id = 2131231588)
                )
        ){
            // fillMaxSize gives the text the full 153×41 dp box, so TextAlign.Center centres it
            // across the frame.
            AutoSizeStrokeText(
                value,
                modifier = Modifier.fillMaxSize(),
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}
