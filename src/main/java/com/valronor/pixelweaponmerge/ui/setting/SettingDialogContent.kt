/*
 * Builds the settings dialog inside a ConstraintLayout scope, where a framed background box
 * anchors the layout and the other elements are linked to it or to the element above them. The
 * title, icon, status line, platform selector, choice row, "see more" link and back button each
 * get an animateEnterExit transition from y62.a with its own numeric argument. The status text,
 * platform label and choice images are read from uiState. Tapping the platform box sets
 * toggleState to true, which opens SettingDialogMenu, and that menu writes toggleState back. The
 * scope is reset before the elements are built, and afterwards its helper hash is compared with
 * the earlier value so that onLayoutChanged runs only when the helpers differ.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.valronor.pixelweaponmerge.ui.setting

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.core.tt1
import androidx.core.ym
import com.valronor.pixelweaponmerge.R
import androidx.core.AutoSizeStrokeText
import androidx.core.clickableScale
import androidx.core.paintFullBounds
import androidx.core.te0
import androidx.core.y62
import androidx.core.BaseButton

/**
 * 设置弹窗的布局和组件组合。
 */
@Composable
@OptIn(ExperimentalAnimationApi::class)
fun SettingDialogContent(scope: ConstraintLayoutScope, onLayoutChanged: () -> Unit, animatedScope: AnimatedVisibilityScope, uiState: State<tt1>, toggleState: MutableState<Boolean>, onCloseClick: () -> Unit, context: Context, model: SettingViewModel) {
    // Read before reset so the comparison at the end can tell whether this pass produced different
    // helper constraints from the previous one.
    val helpersHashCode = scope.helpersHashCode
    // Clears the references and helpers left by the previous composition, so createRefs and
    // createRef below start fresh on each recomposition instead of piling up.
    scope.reset()
    with(scope) {
        with(animatedScope) {
            // Only these four elements are targets of other constraints: the box anchors most
            // items, the icon anchors the status line, the status line anchors the platform box,
            // and the platform box anchors the choice row. Elements that nothing links to use
            // anonymous createRef calls.
            val (boxRef, iconRef, statusRef, platformRef) = createRefs()
            //标题
            AutoSizeStrokeText(stringResource(R.string.str_mine),
                Modifier
                    .constrainAs(createRef()) {
                        // Tying the title's bottom to the box top places it above the frame,
                        // outside the 314 by 431 dp box.
                        bottom.linkTo(boxRef.top)
                        centerHorizontallyTo(boxRef)
                    }
                    .animateEnterExit(enter = y62.a(100)),
                fontSize = 30.sp)
            //背景框
            te0.a(painterResource(2131231514),
                Modifier
                    .size(314.dp, 431.dp)
                    .border(1.dp, Color.Black, RoundedCornerShape(18.dp))
                    .background(ym.e(), RoundedCornerShape(18.dp))
                    .constrainAs(boxRef) { centerTo(parent) }
                    .animateEnterExit(enter = y62.a()))
            //关闭按钮
            te0.a(painterResource(2131231513),
                Modifier
                    .constrainAs(createRef()) {
                        // Pinned to the box's top-end corner, and it has no enter transition of
                        // its own. A tap calls onCloseClick, the same callback the back button
                        // uses.
                        top.linkTo(boxRef.top)
                        end.linkTo(boxRef.end)
                    }
                    .size(25.dp)
                    .clickableScale { onCloseClick() },
                contentScale = ContentScale.FillHeight)
            te0.a(painterResource(2131231560),
                Modifier
                    .size(90.dp, 77.dp)
                    .constrainAs(iconRef) {
                        // The 90 by 77 dp icon hangs from the top edge of the box and is centered
                        // on it.
                        top.linkTo(boxRef.top)
                        centerHorizontallyTo(boxRef)
                    }
                    .animateEnterExit(enter = y62.a(180)))
            // The status line is the localized label followed by uiState.value.f(). Reading
            // uiState.value here means this composable recomposes when that state changes.
            Text(text = stringResource(R.string.str_sw_status) + uiState.value.f(),
                modifier = Modifier
                    .height(20.dp)
                    .constrainAs(statusRef) {
                        // The status line is chained under the icon, which gives a vertical stack:
                        // box top, icon, status, platform box, choice row.
                        top.linkTo(iconRef.bottom)
                        centerHorizontallyTo(iconRef)
                    }
                    .animateEnterExit(enter = y62.a(280)),
                color = ym.s(),
                fontSize = 12.sp,
                style = TextStyle(fontFamily = FontFamily(Font(R.font.number_bold)), shadow = Shadow(color = ym.g(), offset = Offset(0f, 5.dp.value))))
            //平台选择，点击后展开菜单
            Box(modifier = Modifier
                .size(230.dp, 40.dp)
                .constrainAs(platformRef) {
                    // The whole 230 by 40 dp area is the tap target for opening the menu, and
                    // scaleEnabled is false.
                    top.linkTo(statusRef.bottom)
                    centerHorizontallyTo(statusRef)
                }
                .animateEnterExit(enter = y62.a(380))
                .clickableScale(scaleEnabled = false) { toggleState.value = true }) {
                // The label sits at the left edge of the platform box, and the value box below is
                // aligned to its right edge.
                Text(text = "${stringResource(R.string.str_limit)}:",
                    modifier = Modifier
                        .padding(start = 5.dp)
                        .align(Alignment.CenterStart),
                    color = ym.s(),
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(R.font.number_bold)),
                    style = TextStyle(shadow = Shadow(color = ym.g(), offset = Offset(0f, 5.dp.value))))
                // The end padding comes before size, so the 153 by 41 dp image box sits 5 dp in
                // from the right edge of the 230 dp parent.
                Box(modifier = Modifier
                    .padding(end = 5.dp)
                    .size(153.dp, 41.dp)
                    .paintFullBounds(painterResource(R.drawable.ic_bottom_ok_btn))
                    .align(Alignment.CenterEnd)) {
                    // Here c() chooses the label: 1 shows str_p1 and 2 shows str_p3, while 0 or
                    // any other value falls back to str_p0. For example, c() returning 2 displays
                    // str_p3.
                    val platformText = when (uiState.value.c()) {
                        1 -> stringResource(R.string.str_p1)
                        2 -> stringResource(R.string.str_p3)
                        else -> stringResource(R.string.str_p0)
                    }
                    AutoSizeStrokeText(platformText, Modifier.align(Alignment.Center))
                }
                // The theme is overridden only for the menu, so any component inside it that draws
                // with the surface color is transparent.
                MaterialTheme(colors = MaterialTheme.colors.copy(surface = Color.Transparent)) {
                    // Expansion follows toggleState, and dismissing it or picking an item sets it back to
                    // false, so the same state both opens and closes the menu.
                    SettingDialogMenu(toggleState, context, model)()
                }
            }
            //左右选项
            Row(modifier = Modifier
                .constrainAs(createRef()) {
                    // The row is centered under the platform box. Two 102 dp buttons plus the 11
                    // dp spacer take 215 dp, which is narrower than the 230 dp box above.
                    top.linkTo(platformRef.bottom)
                    centerHorizontallyTo(platformRef)
                }
                .animateEnterExit(enter = y62.a(450))) {
                // The image shows whether d() is set. The click goes through onClickLeftChoice, so
                // a button that already shows checked does nothing when tapped again.
                BaseButton(imageRes = if (uiState.value.d()) R.drawable.ic_dialog_checked else R.drawable.ic_dialog_unchecked, width = 102.dp, height = 43.dp, onClick = { onClickLeftChoice(model, uiState) }) { }
                Spacer(Modifier.width(11.dp))
                // Mirrors the left button but uses e() and onRightChoiceClick.
                BaseButton(imageRes = if (uiState.value.e()) R.drawable.ic_dialog_checked else R.drawable.ic_dialog_unchecked, width = 102.dp, height = 43.dp, onClick = { onClickRightChoice(model, uiState) }) { }
            }
            Text(text = stringResource(R.string.str_seemore),
                modifier = Modifier
                    .constrainAs(createRef()) {
                        // The underlined link sits inside the frame along its bottom edge. Its
                        // click action is built from the context.
                        bottom.linkTo(boxRef.bottom)
                        centerHorizontallyTo(boxRef)
                    }
                    .animateEnterExit(enter = y62.a(500))
                    .clickableScale(onClick = SettingDialogClearAction(context)),
                color = ym.j(),
                fontSize = 13.sp,
                textDecoration = TextDecoration.Underline)
            //返回按钮
            val backText = stringResource(R.string.str_back)
            // Placed below the box, outside the frame. Its click wraps the same onCloseClick in
            // SettingDialogCallbackWrapper, and backText is resolved outside the Box scope.
            Box(modifier = Modifier
                .animateEnterExit(enter = y62.a(600))
                .constrainAs(createRef()) {
                    top.linkTo(boxRef.bottom)
                    centerHorizontallyTo(boxRef)
                }
                .size(120.dp, 51.dp)
                .clickableScale(onClick = SettingDialogCallbackWrapper(onCloseClick))
                .paintFullBounds(painterResource(R.drawable.ic_return_btn_bg))
                .animateContentSize()) {
                // The row centers the text in the 120 by 51 dp button, and the 5 dp bottom padding
                // lifts the text slightly above the exact middle.
                Row(modifier = Modifier.fillMaxSize(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                    AutoSizeStrokeText(backText,
                        Modifier
                            .padding(bottom = 5.dp)
                            .fillMaxSize(),
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center)
                }
            }
        }
    }
    // 辅助约束发生变化时通知重新布局
    if (scope.helpersHashCode != helpersHashCode) onLayoutChanged()
}

/**
 * 设置中左侧选项点击处理。
 */
private inline fun onClickLeftChoice(model: SettingViewModel, uiState: State<tt1>) {
    // Calls the model only when d() is false. If d() is already true, the tap is ignored and no
    // duplicate request is sent.
    if (!uiState.value.d()) {
        model.onLeftChoiceClick()
    }
}

/**
 * 设置中右侧选项点击处理。
 */
private inline fun onClickRightChoice(model: SettingViewModel, uiState: State<tt1>) {
    // Same guard with e(): the model's onRightChoiceClick runs only while e() is false.
    if (!uiState.value.e()) {
        model.onRightChoiceClick()
    }
}
