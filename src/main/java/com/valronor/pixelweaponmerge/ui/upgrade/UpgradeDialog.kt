/*
 * Shows a full-screen upgrade panel that fades in over a tinted backdrop and offers two upgrades,
 * each with a level, a ten-segment progress bar, a percentage bonus and a price. On first
 * composition the view model receives `GameAction.Init`, and the panel then reads its values from
 * `model.uiState`. The stored levels `outlineIncome` and `salePrice` are shown plus one, with
 * `oPrice` and `sPrice` as their prices. A buy tap dispatches `GameAction.Buy(type)` only if the
 * row is below max, no request is loading, and `cc2.assets` holds enough diamonds; the close image
 * only calls `onDismissCallback`.
 */
package com.valronor.pixelweaponmerge.ui.upgrade

import androidx.compose.animation.AnimatedVisibility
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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.BaseButton
import androidx.core.CommonTopBar
import androidx.core.LoadingUi
import androidx.core.cc2
import androidx.core.paintFullBounds
import androidx.core.clickableNoIndication
import androidx.core.clickableNoIndication
import androidx.core.e62
import androidx.hilt.navigation.compose.hiltViewModel
import com.valronor.pixelweaponmerge.R
import com.valronor.pixelweaponmerge.app.App
import androidx.core.AutoSizeStrokeText
import androidx.core.te0
import androidx.core.ym
import androidx.core.y62
import androidx.core.AutoSizeStrokeText as GameText
import androidx.core.te0.a as GameImage

@Composable
fun UpgradeDialog(model: UpgradeViewModel = hiltViewModel(), onDismissCallback: () -> Unit) {
    // Keyed on `Unit`, this effect runs once when the dialog enters composition, not on every
    // recomposition, so `Init` is dispatched a single time per showing.
    LaunchedEffect(Unit) {
        model.dispatch(GameAction.Init)
    }
    // Only the holder from `model.uiState` is remembered; its fields are read through `.value` at
    // each use below, so the shown level and cost come from whatever value the holder has at that
    // read.
    val uiState = remember { model.uiState }
    // The transition state starts at false and immediately targets true, which makes
    // `AnimatedVisibility` play `fadeIn` on first show; the `animateEnterExit` modifiers below
    // belong to this same transition.
    val startAnimation = remember {
        MutableTransitionState(false).apply {
            targetState = true
        }
    }
    AnimatedVisibility(
        visibleState = startAnimation,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        Column(
            modifier = Modifier.background(
                brush = SolidColor(ym.c()),
                alpha = 0.9f
            )
                .clickableNoIndication {},
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            CommonTopBar()
            ConstraintLayout(modifier = Modifier.fillMaxSize()) {
                val (dialogBg, title) = createRefs()
                // The 314 by 431 dp background image is centred in the screen area below the top
                // bar, and every other element is positioned relative to it.
                GameImage(
                    painter = painterResource(id = R.drawable.upgrade_dialog_bg),
                    modifier = Modifier
                        .size(314.dp, 431.dp)
                        .constrainAs(dialogBg) {
                            centerHorizontallyTo(parent)
                            centerVerticallyTo(parent, bias = 0.5f)
                        }
                )
                Box(
                    modifier = Modifier
                        .size(210.dp, 46.dp)
                        .constrainAs(title) {
                            centerHorizontallyTo(parent)
                            // The title plate sits 40 dp below the top edge of the dialog image.
                            top.linkTo(dialogBg.top, margin = 40.dp)
                        }
                        .paintFullBounds(painterResource(id = R.drawable.upgrade_title_bg)),
                    contentAlignment = Alignment.Center
                ) {
                    // The shadow offset is 10 pixels straight down with no horizontal shift.
                    Text(
                        text = stringResource(id = R.string.upgrade_title),
                        color = Color.White,
                        fontSize = 20.sp,
                        fontFamily = FontFamily(Font(R.font.pixel)),
                        style = TextStyle(
                            shadow = Shadow(
                                color = ym.d(),
                                offset = Offset(0f, 10f)
                            )
                        )
                    )
                }
                val items = createRef()
                Column(
                    modifier = Modifier
                        .padding(start = 30.dp, end = 20.dp)
                        .constrainAs(items) {
                            // A bias of 0.4 places the item column slightly above the middle of
                            // the space between the title's bottom and the dialog's bottom.
                            linkTo(
                                top = title.bottom,
                                bottom = dialogBg.bottom,
                                bias = 0.4f
                            )
                            linkTo(start = dialogBg.start, end = dialogBg.end)
                            // `fillToConstraints` stretches the column across the dialog image's
                            // width, minus the 30 dp and 20 dp side padding.
                            width = Dimension.fillToConstraints
                        },
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Each `type` must be paired with its own state fields, because `UpgradeItem`
                    // passes the same number to `Buy`: type 1 uses `outlineIncome` and `oPrice`,
                    // and type 2 uses `salePrice` and `sPrice`. For example, a stored value of 0
                    // is shown as level 1.
                    UpgradeItem(
                        modifier = Modifier
                            .animateEnterExit(
                                enter = y62.a(200)
                            ),
                        type = 1,
                        model = model,
                        level = uiState.value.outlineIncome + 1,
                        cost = uiState.value.oPrice
                    )
                    Spacer(modifier = Modifier.height(35.dp))
                    UpgradeItem(
                        modifier = Modifier
                            .animateEnterExit(
                                enter = y62.a(300)
                            ),
                        type = 2,
                        model = model,
                        level = uiState.value.salePrice + 1,
                        cost = uiState.value.sPrice
                    )
                }

                // The close image floats outside the dialog's top-right corner: its bottom is 10
                // dp above the dialog's top, and the negative end margin pushes it 5 dp past the
                // right edge.
                val close = createRef()
                GameImage(
                    painter = painterResource(id = R.drawable.upgrade_close),
                    modifier = Modifier
                        .constrainAs(close) {
                            bottom.linkTo(dialogBg.top, margin = 10.dp)
                            end.linkTo(dialogBg.end, margin = (-5).dp)
                        }
                        .animateEnterExit(enter = y62.a(500))
                        .size(25.dp)
                        .clickableNoIndication {
                            onDismissCallback()
                        },
                    contentScale = ContentScale.FillHeight
                )
                // The loader is centred on the dialog image and is composed only while `loading`
                // is true, so its constraint reference exists only in that state.
                if (model.uiState.value.loading) {
                    val loading = createRef()
                    LoadingUi(
                        modifier = Modifier.constrainAs(loading) {
                            centerTo(dialogBg)
                        }
                    )
                }
            }
        }
    }
}

@Composable
private fun UpgradeItem(
    modifier: Modifier = Modifier,
    type: Int,
    model: UpgradeViewModel,
    level: Int,
    cost: Int
) {
    // `level` arrives already incremented, so `level - 1` is the stored value and the item counts
    // as maxed at 10. For example, a stored value of 10 gives level 11 and `isMax` true. Keying
    // `remember` on `level` recomputes the flag whenever the level changes.
    val isMax = remember(level) {
        mutableStateOf(level - 1 >= 10)
    }
    ConstraintLayout(
        modifier = modifier
            .padding(start = 15.dp)
            .fillMaxWidth()
    ) {
        val (icon, button, itemBg, progress, percent) = createRefs()
        Spacer(
            modifier = Modifier
                .size(113.dp, 90.dp)
                .background(
                    ym.e(),
                    RoundedCornerShape(2.dp)
                )
                .constrainAs(itemBg) {
                    start.linkTo(parent.start)
                    centerVerticallyTo(parent)
                }
        )
        GameImage(
            painter = painterResource(id = if (type == 1) R.drawable.upgrade_item1 else R.drawable.upgrade_item2),
            modifier = Modifier
                .constrainAs(icon) {
                    centerHorizontallyTo(itemBg)
                    // A bias of 0.8 between the background's top and the progress row pushes the
                    // icon down toward the progress row.
                    linkTo(top = itemBg.top, bottom = progress.top, bias = 0.8f)
                }
                .padding(bottom = if (type == 1) 7.dp else 4.dp)
                .width(if (type == 1) 67.dp else 51.dp),
            contentScale = ContentScale.FillWidth
        )
        Row(
            modifier = Modifier
                .constrainAs(progress) {
                    centerHorizontallyTo(itemBg)
                    bottom.linkTo(itemBg.bottom, margin = 5.dp)
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Segment `i` gets `prog_come_on` when `i < level - 1` and `prog_black` otherwise. For
            // example, level 4 (stored 3) fills segments 0 to 2 and leaves 3 to 9 black, and the
            // max level 11 fills all ten.
            for (i in 0 until 10) {
                GameImage(
                    painter = painterResource(id = if (level - 1 <= i) R.drawable.prog_black else R.drawable.prog_come_on),
                    modifier = Modifier
                        .padding(horizontal = 1.dp)
                        .size(5.dp, 6.dp)
                )
            }
        }
        val name = createRef()
        // The level is passed as the format argument of the name string. At max it shows `level -
        // 1`, so the displayed number stops at 10 instead of 11.
        Text(
            text = stringResource(
                id = if (type == 1) R.string.upgrade_name1 else R.string.upgrade_name2,
                if (isMax.value) level - 1 else level
            ),
            color = Color.Black,
            fontSize = 15.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .constrainAs(name) {
                    // Linking both the top and the bottom to `itemBg.top` centres the name
                    // vertically on the item background's top edge; horizontally it fills the
                    // space right of the background.
                    linkTo(top = itemBg.top, bottom = itemBg.top)
                    linkTo(start = itemBg.end, end = parent.end)
                    width = Dimension.fillToConstraints
                },
        )
        Box(
            modifier = Modifier
                .size(94.dp, 21.dp)
                .constrainAs(percent) {
                    // The percentage plate sits 10 dp above the buy button and is centred over it.
                    bottom.linkTo(button.top, margin = 10.dp)
                    centerHorizontallyTo(button)
                }
                .paintFullBounds(painterResource(id = R.drawable.upgrade_percent_bg))
        ) {
            // The bonus is 5 percent per shown level, capped the same way as the name. Level 3
            // shows "+15%", and at max, level 11 becomes 10 and shows "+50%".
            GameText(
                text = "+${5 * (if (isMax.value) level - 1 else level)}%",
                modifier = Modifier,
                fontSize = 14.sp,
                fillColor = ym.t(),
                textAlign = TextAlign.Center
            )
        }
        BaseButton(
            modifier = Modifier
                .constrainAs(button) {
                    // The button is anchored 10 dp above the row's bottom and centred in the space
                    // right of the item background.
                    bottom.linkTo(parent.bottom, margin = 10.dp)
                    linkTo(start = itemBg.end, end = parent.end)
                },
            width = 80.dp,
            height = 33.dp,
            onClick = {
                if (!isMax.value && !model.uiState.value.loading) {
                    // Taps on a maxed row, or while a request is loading, do nothing. Otherwise
                    // the diamond count in `cc2.assets` is compared with `cost`, and the purchase
                    // is dispatched with this row's `type`.
                    if (cc2.assets.value.diamond >= cost) {
                        model.dispatch(GameAction.Buy(type))
                    } else {
                        // `stringResource` is composable and cannot be called inside the `onClick`
                        // lambda, so the text is fetched through `App.instance.getString` and
                        // handed to `e62.a`.
                        val string = App.instance.getString(R.string.game_not_enough_diamonds)
                        e62.a(string)
                    }
                }
            }) {
            // At max, the price and icon are replaced by a "MAX" label.
            if (isMax.value) {
                GameText(
                    text = "MAX",
                    fontSize = 12.5.sp,
                    fillColor = Color.White
                )
            } else {
                GameImage(
                    painter = painterResource(id = R.drawable.coins),
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .size(19.33.dp, 17.67.dp)
                )
                // A cost of zero or less is shown as "---" instead of a number.
                GameText(
                    text = (if (cost > 0) cost.toString() else "---"),
                    fontSize = 12.5.sp,
                    fillColor = Color.White
                )
            }
        }
    }
}
