/*
 * Builds a lucky-draw wheel dialog in Compose. LuckyDrawDialog asks the view model to refresh,
 * fades in a dimmed full-screen backdrop and hands layout to DialogContent together with a flag
 * derived from the view model's UI state. DrawImg and DrawText both split 360 degrees evenly
 * across the list, giving one sector per entry. DrawImg loads icon bitmaps into a shared state map
 * sized from the available width and passes them to a ring drawer. DrawText paints each entry's
 * label rotated about the centre.
 */
package com.valronor.pixelweaponmerge.ui.luckydraw

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.ym
import com.valronor.pixelweaponmerge.R
import com.valronor.pixelweaponmerge.app.App
import com.valronor.pixelweaponmerge.http.bean.luckydraw.LuckyDrawInfo
import androidx.core.clickableNoIndication
import androidx.core.EmptyCallback

@Composable
fun LuckyDrawDialog(
    drawViewModel: LuckyDrawViewModel,
    rotateAnim: Animatable<Float, AnimationVector1D>,
    context: Context = LocalContext.current,
    onDismissCallback: () -> Unit,
) {
    // Keyed on Unit, so today's wheel is loaded once when the dialog enters composition.
    LaunchedEffect(Unit) {
        drawViewModel.dispatch(LuckyDrawEvent.Refresh)
    }
    // Starting at false with a target of true makes AnimatedVisibility run fadeIn on first
    // composition instead of appearing instantly.
    val state = remember { MutableTransitionState(false).apply { targetState = true } }
    // The flag is true only when drawState is set and the dialog is neither closed nor disabled;
    // derivedStateOf means readers recompose only when this combined result flips.
    val hasStateClose = remember {
        derivedStateOf {
            val state = drawViewModel.uiState.value
            state.drawState && !state.didClose && !state.drawDisabled
        }
    }
    AnimatedVisibility(
        visibleState = state,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        Column(
            Modifier
                .background(
                    SolidColor(ym.c()),
                    alpha = 0.9f
                )
                .clickableNoIndication(onClick = EmptyCallback),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ConstraintLayout(Modifier.fillMaxSize()) {
                // DialogContent returns a composable lambda that the trailing parentheses invoke
                // at once, inside both the ConstraintLayout and AnimatedVisibility scopes.
                DialogContent(
                    this,
                    this@AnimatedVisibility,
                    hasStateClose,
                    drawViewModel,
                    rotateAnim,
                    context,
                    onDismissCallback
                )()
            }
        }
    }
}

@Composable
fun DrawImg(context: Context, list: List<LuckyDrawInfo>) {
    // Returning early avoids 360f / 0, which would give an infinite step.
    if (list.isEmpty()) return
    // For example, 8 entries give 45 degrees per sector.
    val angleStep = 360f / list.size
    val bitmaps = remember { mutableStateMapOf<Int, Bitmap>() }
    // list 变化或离开组合时清理已加载的图片
    DisposableEffect(list) {
        DrawImgDisposable(bitmaps)
    }
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        val widthDp = maxWidth
        val sizePx = with(LocalDensity.current) {
            widthDp.toPx()
        }
        // The icon edge is 21% of the wheel radius: a width of 400 px gives 200 * 0.21 = 42 px.
        val rockSize =
            ((sizePx / 2) * 0.21f).toInt()

        // Keyed on list, so icons reload when the list changes; they are written into a snapshot
        // state map, so the map's readers can update as entries arrive.
        LaunchedEffect(list) {
            loadIcons(
                list,
                context,
                rockSize,
                bitmaps
            )
        }
        Canvas(modifier = Modifier.fillMaxSize(), onDraw = BitmapRingDrawer(bitmaps, angleStep))
    }
}

@Composable
fun DrawText(list: List<LuckyDrawInfo>) {
    if (list.isEmpty()) return
    val angleStep = 360f / list.size
    val fontSize = with(LocalDensity.current) {
        13.sp.toPx()
    }
    Canvas(modifier = Modifier.fillMaxSize()) {
        val canvas = drawContext.canvas
        val cx = size.width / 2
        val cy = size.height / 2
        val textPaint = Paint().asFrameworkPaint().apply {
            isAntiAlias = true
            // FILL_AND_STROKE makes strokeWidth thicken the glyphs, which the two-pass outline
            // below relies on.
            style = android.graphics.Paint.Style.FILL_AND_STROKE
            textSize = fontSize
            typeface = ResourcesCompat.getFont(App.instance, R.font.noto_sans_sc_bold)
        }
        for (i in list.indices) {
            // A failure while drawing one label is swallowed, so the loop goes on to the next
            // entry.
            runCatching {
                canvas.nativeCanvas.apply {
                    save()
                    // Each label is laid out at the top of the wheel, and rotating the canvas
                    // about the centre moves it into sector i.
                    rotate(i * angleStep, cx, cy)
                    textPaint.color = Color.BLACK
                    // A black pass at 4 dp followed by a white pass at 1 dp over the same position
                    // produces white text with a black outline.
                    textPaint.strokeWidth = 4f.dp.toPx()
                    val text =
                        "${list[i].number}${if (list[i].type == 3) " min" else ""}"
                    val textWidth = textPaint.measureText(text)
                    val x = (cx - (textWidth / 2))
                    // The baseline sits at 58% of the half height: a 400 px tall canvas gives cy =
                    // 200 and y = 116.
                    val y = (cy * 0.58f)
                    drawText(text, x, y, textPaint)
                    textPaint.color = Color.WHITE
                    textPaint.strokeWidth = 1f.dp.toPx()
                    val itemText = "${list[i].number}${if (list[i].type == 3) " min" else ""}"
                    val itemTextWidth = textPaint.measureText(itemText)
                    val itemX = (cx - (itemTextWidth / 2))
                    drawText(itemText, itemX, y, textPaint)
                    // Restoring undoes this entry's rotation, so the next angle is applied from
                    // zero rather than added on top.
                    restore()
                }
            }
        }
    }
}
