/*
 * Draws outlined text onto a Compose Canvas through Android's native TextPaint, and adds Modifier
 * helpers for clicks without an indication, a press-scale animation and clipped painting. Each
 * stroke-text composable builds two paints from the same font resource: a STROKE paint for the
 * outline and a FILL_AND_STROKE paint for the body. It draws the outline first, so the fill lands
 * on top. AutoSizeStrokeText first measures with a Compose Paragraph to pick a font size that fits
 * its box, while StrokeText2 and StrokeTextPolicy place characters one at a time, wrap them by
 * hand and feed the resulting height into remembered state that sizes a Spacer. The click
 * modifiers call AnalyticsTracker.trackClick before the caller's onClick, which clickableScale can
 * switch off.
 */
package androidx.core

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.text.StaticLayout
import android.text.TextPaint
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isUnspecified
import androidx.compose.ui.unit.sp
import androidx.core.content.res.ResourcesCompat
import com.valronor.pixelweaponmerge.R
import kotlin.math.absoluteValue
import kotlin.math.ceil
import kotlin.math.roundToInt

/**
 * Fits the text into the box by searching for a font size with Paragraph measurements, then lays
 * out an invisible Text and draws the outline and fill natively at that size; outlineWidth only
 * affects the fit, while strokeWidth and innerWidth set the drawn thickness.
 */
@Composable
fun AutoSizeStrokeText(
    text: String,
    modifier: Modifier = Modifier,
    outlineWidth: Dp = 5.dp,
    fontSize: TextUnit = 16.sp,
    fillColor: Color = Color.White,
    strokeColor: Color = Color.Black,
    strokeWidth: Dp = 4.dp,
    innerWidth: Dp = 1.dp,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily = FontFamily(Font(R.font.m_plus_rounded_1c_black)),
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = TextAlign.Start,
    lineHeight: TextUnit = TextUnit.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current,
    context: Context = LocalContext.current
    ) {
    // The box height is fixed at 30dp, so maxHeight in the fitting loops below is always 30dp;
    // maxWidth comes from the incoming constraints.
    BoxWithConstraints(
        modifier = modifier.height(30.dp)
    ){
        // An unspecified fontSize starts the search at 100sp and is always shrunk by the loops
        // below, since the fit check can never pass in that case.
        var resizedFontSize = if (!fontSize.isUnspecified) fontSize else 100.sp
        // Reads resizedFontSize when called, so reassigning it and calling again measures at the
        // new size; the width limit is maxWidth in pixels, rounded up.
        @Composable
        fun createParagraph(): Paragraph {
            return Paragraph(
                text = text,
                style = style.merge(
                    TextStyle(
                        color = fillColor,
                        fontSize = resizedFontSize,
                        fontWeight = fontWeight,
                        fontStyle = fontStyle,
                        fontFamily = fontFamily,
                        letterSpacing = letterSpacing,
                        textDecoration = textDecoration,
                        textAlign = textAlign ?: TextAlign.Unspecified,
                        lineHeight = lineHeight,
                    ),
                ),
                constraints = Constraints(maxWidth = ceil(with(LocalDensity.current) { maxWidth.toPx() }).toInt()),
                density = LocalDensity.current,
                fontFamilyResolver = LocalFontFamilyResolver.current,
                spanStyles = listOf(),
                placeholders = listOf(),
                maxLines = maxLines,
                ellipsis = false
            )
        }
        // The first measurement at the requested size decides whether any resizing is needed.
        var paragraph = createParagraph()

        val density = LocalDensity.current

        with(density) {
            // Passes only when a size was given, the widest unbreakable run fits in maxWidth minus
            // half the outline, and the line count stays within maxLines.
            val isSuccessResizedFontSize =
                !fontSize.isUnspecified
                && maxWidth - outlineWidth / 2f >= paragraph.minIntrinsicWidth.toDp()
                && !paragraph.didExceedMaxLines

            // Two passes: the first scales the size until the text width is within half an outline
            // of the available width, and the second shrinks it in steps until the height and line
            // count fit.
            if (!isSuccessResizedFontSize) {
                // maxWidth・maxHeightを満たすフォントサイズを求める
                // フォントサイズを段階的に変更
                while (
                    (((maxWidth - outlineWidth / 2f) - paragraph.minIntrinsicWidth.toDp()).toPx().absoluteValue).toDp() > outlineWidth / 2f
                ) {
                    // Proportional rescale: with 200px available and a 250px minimum intrinsic
                    // width, the factor is 0.8, so 16sp becomes 12.8sp; a narrower text gives a
                    // factor above 1 and grows the font.
                    resizedFontSize *= (maxWidth - outlineWidth / 2f).toPx() / paragraph.minIntrinsicWidth
                    paragraph = createParagraph()
                }

                // フォントサイズを段階的に変更
                while (
                    paragraph.didExceedMaxLines
                    || maxHeight < paragraph.height.toDp()
                ) {
                    // Each pass cuts 10%, for example 20sp to 18sp to 16.2sp, and remeasures until
                    // nothing overflows.
                    resizedFontSize *= 0.9f
                    paragraph = createParagraph()
                }
            }
        }

        // The width pass can scale up, so the result is capped at the requested size; an
        // unspecified size is left as found.
        if(!fontSize.isUnspecified && resizedFontSize > fontSize) {
            resizedFontSize = fontSize
        }

        // 透明な文字を描画
        Text(
            text,
            modifier = Modifier,
            color = Color.Transparent,
            fontSize = resizedFontSize,
            fontStyle = fontStyle,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            letterSpacing = letterSpacing,
            textDecoration = textDecoration,
            textAlign = textAlign
        )

        // 縁どり文字を描画
        Canvas(modifier = Modifier) {
            // The outline paint is centred on x and uses round joins so corners of the thick
            // stroke don't spike.
            val outLinePaint = TextPaint().apply {
                isAntiAlias = true
                this.style = Paint.Style.STROKE
                textSize = resizedFontSize.toPx()
                color = strokeColor.toArgb()
                this.textAlign = android.graphics.Paint.Align.CENTER
                setStrokeWidth(strokeWidth.toPx())
                strokeJoin = Paint.Join.ROUND
                typeface = ResourcesCompat.getFont(context, R.font.m_plus_rounded_1c_black)

            }

            // Fill paint; FILL_AND_STROKE with half of innerWidth thickens each glyph slightly
            // over its plain fill.
            val dfPaint = TextPaint().apply{
                isAntiAlias = true
                this.style = Paint.Style.FILL_AND_STROKE
                this.textAlign = android.graphics.Paint.Align.CENTER
                setStrokeWidth(innerWidth.toPx() / 2f)
                textSize = resizedFontSize.toPx()
                color = fillColor.toArgb()
                typeface = ResourcesCompat.getFont(context, R.font.m_plus_rounded_1c_black)

            }

            // Metrics come from the outline paint; both paints share size and typeface, so the
            // same baseline serves both draws.
            val fontMetrics = outLinePaint.fontMetrics
            val outLineTextX: Float
            // With CENTER-aligned paint, Start alignment puts x at half the measured text width so
            // the left edge lands at 0; a 120px-wide text gives x = 60.
            if (textAlign == TextAlign.Start) {
                val rect = Rect()
                outLinePaint.getTextBounds(text, 0, text.length, rect)
                outLineTextX = outLinePaint.measureText(text) / 2
            } else {
                // Any other alignment, including null, centres the text on the box's horizontal
                // middle.
                outLineTextX = (maxWidth / 2f).toPx()
            }
            // fontMetrics.top is negative and bottom positive, so this centres the glyph block
            // vertically; with maxHeight 90px, top -40 and bottom 10, the baseline is (90 + 40 -
            // 10) / 2 = 60.
            val dy = ((maxHeight.toPx() -fontMetrics.top -fontMetrics.bottom) / 2f )
            // The outline goes first, so the fill drawn next covers the inner half of the stroke.
            drawContext.canvas.nativeCanvas.drawText(text, outLineTextX, dy, outLinePaint)
            drawContext.canvas.nativeCanvas.drawText(text, outLineTextX, dy, dfPaint)
        }
    }
}

/**
 * Draws multi-line outlined text with two StaticLayouts wrapped at the box width; the font size is
 * used as given, with no fitting.
 */
@Composable
fun StrokeText(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 16.sp,
    fillColor: Color = Color.White,
    strokeColor: Color = Color.Black,
    strokeWidth: Dp = 4.dp,
    fillWidth: Dp = 1.dp,
    context: Context = LocalContext.current

) {
    BoxWithConstraints(
        modifier = modifier,
    ){
        // The Canvas gets no size of its own and is aligned to the box centre, so the layouts draw
        // from that point.
        Canvas(modifier = Modifier.align(Alignment.Center)) {
            val outLinePaint = TextPaint().apply {
                // Anti-aliasing is off for both paints here, giving hard glyph edges.
                isAntiAlias = false
                style = Paint.Style.STROKE
                textSize = fontSize.toPx()
                color = strokeColor.toArgb()
                textAlign = android.graphics.Paint.Align.CENTER
                setStrokeWidth(strokeWidth.toPx())
                strokeJoin = Paint.Join.ROUND
                typeface = ResourcesCompat.getFont(context, R.font.m_plus_rounded_1c_black)

            }

            val dfPaint = TextPaint().apply{
                isAntiAlias = false
                style = Paint.Style.FILL_AND_STROKE
                textAlign = android.graphics.Paint.Align.CENTER
                // Half of fillWidth is the fill paint's stroke width, thickening the body a
                // little.
                setStrokeWidth(fillWidth.toPx() / 2)
                textSize = fontSize.toPx()
                color = fillColor.toArgb()
                typeface = ResourcesCompat.getFont(context, R.font.m_plus_rounded_1c_black)
            }

            drawContext.canvas.apply {
                nativeCanvas.apply {
                    // Both layouts use the same text, width and line spacing (1px added, 1.2
                    // times), so lines break at the same points and the fill lines up over the
                    // outline drawn first.
                    StaticLayout.Builder.obtain(text, 0, text.length, outLinePaint, maxWidth.toPx().roundToInt()).setLineSpacing(1f, 1.2f).build().draw(nativeCanvas)
                    StaticLayout.Builder.obtain(text, 0, text.length, dfPaint, maxWidth.toPx().roundToInt()).setLineSpacing(1f, 1.2f).build().draw(nativeCanvas)
                }
            }
        }
    }
}

/**
 * Lays text out one character at a time with a fixed gap and manual wrapping at maxWidth, then
 * reports the height it used through state that sizes a Spacer.
 */
@Composable
fun StrokeText2(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 16.sp,
    fillColor: Color = Color.White,
    strokeColor: Color = Color.Black,
    strokeWidth: Dp = 4.dp,
    context: Context = LocalContext.current
) {
    // Starts at 10dp and is overwritten during each draw; the Spacer below reads it, so the box
    // grows to the drawn height after the state change triggers recomposition.
    var spacerSizeHeight by remember { mutableStateOf(10.dp) }
    BoxWithConstraints(
        modifier = modifier,
    ){
        // Canvas anchored top-left; it draws past its own bounds, and the Spacer supplies the
        // layout height.
        Canvas(modifier = Modifier.align(Alignment.TopStart)) {
            val chars: CharArray = text.toCharArray()
            val leftSpace = 0f
            var x = leftSpace // 次の描画開始位置
            var y = leftSpace // 次の描画開始位置
            // Line step in dp: each wrap moves the baseline down by this amount, and the final
            // height adds a quarter of it.
            val lineHeightPaddingRate = 20 // 行の上下パディング(dp)

            val length: Int = chars.size
            val outLinePaint = TextPaint().apply {
                isAntiAlias = false
                style = Paint.Style.STROKE
                textSize = fontSize.toPx()
                color = strokeColor.toArgb()
                setStrokeWidth(strokeWidth.toPx())
                strokeJoin = Paint.Join.ROUND
                typeface = ResourcesCompat.getFont(context, R.font.m_plus_rounded_1c_black)

            }

            val paint = TextPaint().apply{
                isAntiAlias = false
                style = Paint.Style.FILL_AND_STROKE
                textSize = fontSize.toPx()
                color = fillColor.toArgb()
                typeface = ResourcesCompat.getFont(context, R.font.m_plus_rounded_1c_black)
            }

            val rect = Rect()
            val fontMetrics = outLinePaint.fontMetrics
            // The first baseline centres the font's top-to-bottom extent in one 20dp band; at
            // density 3 (60px) with top -45 and bottom 12, y = (60 + 45 - 12) / 2 = 46.5.
            y = ((lineHeightPaddingRate.dp.toPx() -fontMetrics.top -fontMetrics.bottom) / 2f )
            for (i in 0..<length) {
                val c = chars[i]
                // Width comes from each character's tight glyph bounds, so narrow glyphs advance
                // less than wide ones.
                outLinePaint.getTextBounds(c.toString(), 0, 1, rect)
                val width = rect.width() // 描画する文字の幅を計測
                // The listed space characters are not drawn; they only move x by 5dp and skip the
                // wrap check.
                if (c == ' ' || c == ' ' || c == '　') {
                    x += 5.dp.toPx()
                    continue
                }

                // A character is placed on the current line only while its right edge stays
                // strictly left of maxWidth.
                if(maxWidth.toPx() > (x + width)) {
                    // maxWidthを超えない場合は次の位置に描画
                    drawContext.canvas.nativeCanvas.drawText(c.toString(), x + width / 2f, y, outLinePaint)
                    drawContext.canvas.nativeCanvas.drawText(c.toString(), x + width / 2f, y, paint)

                    // leftSpace is 0, so this advances by glyph width plus a 3dp gap.
                    x += (-leftSpace + width + 3.dp.toPx()) // 次の描画開始位置を「前の位置＋文字幅＋文字間隔」に再設定
                } else {
                    // maxWidthを超える場合は次の行から描画
                    y += lineHeightPaddingRate.dp.toPx() // 次の行の描画開始位置に改行

                    // A wrapped character starts its new line at half its width, as every placed
                    // glyph is drawn at x + width/2 with the paint's default alignment.
                    drawContext.canvas.nativeCanvas.drawText(c.toString(), width / 2f, y, outLinePaint)
                    drawContext.canvas.nativeCanvas.drawText(c.toString(), width / 2f, y, paint)
                    // Resets x to just past the wrapped character, so the next one follows on the
                    // new line.
                    x = leftSpace + width + 3.dp.toPx() // 次の描画開始位置を「文字幅＋文字間隔」に再設定
                }

            }
            // The height is the last baseline plus 5dp; two lines at density 3 give 46.5 + 60 =
            // 106.5px, that is 35.5dp, plus 5dp = 40.5dp.
            spacerSizeHeight = y.toDp() + lineHeightPaddingRate.dp / 4
        }
        Spacer(modifier = Modifier.height(spacerSizeHeight))
    }
}

/**
 * Same per-character layout as StrokeText2, but outline colour switches to highlightColor for
 * indices start..end inclusive; the default -1 for both matches no index.
 */
@Composable
fun StrokeTextPolicy(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 16.sp,
    fillColor: Color = Color.White,
    strokeColor: Color = Color.Black,
    strokeWidth: Dp = 4.dp,
    highlightColor: Color = Color.Blue,
    start: Int = -1,
    end: Int = -1,
    context: Context = LocalContext.current,
) {
    var spacerSizeHeight by remember { mutableStateOf(10.dp) }
    BoxWithConstraints(
        modifier = modifier,
    ){
        Canvas(modifier = Modifier.align(Alignment.TopStart)) {
            val chars: CharArray = text.toCharArray()
            val leftSpace = 0f
            var x = leftSpace // 次の描画開始位置
            var y = leftSpace // 次の描画開始位置
            val lineHeightPaddingRate = 20 // 行の上下パディング(dp)

            val length: Int = chars.size
            val outLinePaint = TextPaint().apply {
                isAntiAlias = false
                style = Paint.Style.STROKE
                textSize = fontSize.toPx()
                color = strokeColor.toArgb()
                setStrokeWidth(strokeWidth.toPx())
                strokeJoin = Paint.Join.ROUND
                typeface = ResourcesCompat.getFont(context, R.font.m_plus_rounded_1c_black)

            }

            val paint = TextPaint().apply{
                isAntiAlias = false
                style = Paint.Style.FILL_AND_STROKE
                textSize = fontSize.toPx()
                color = fillColor.toArgb()
                typeface = ResourcesCompat.getFont(context, R.font.m_plus_rounded_1c_black)
            }

            val rect = Rect()
            val fontMetrics = outLinePaint.fontMetrics
            y = ((lineHeightPaddingRate.dp.toPx() -fontMetrics.top -fontMetrics.bottom) / 2f )
            for (i in 0..<length) {
                // The outline paint is shared across the loop, so it is recoloured for every
                // character; without the else branch the highlight would carry on past end. The
                // fill colour is never changed.
                if(start <= i && i <= end) {
                    outLinePaint.color = highlightColor.toArgb()
                } else {
                    outLinePaint.color = strokeColor.toArgb()
                }
                val c = chars[i]
                outLinePaint.getTextBounds(c.toString(), 0, 1, rect)
                val width = rect.width() // 描画する文字の幅を計測
                if (c == ' ' || c == ' ' || c == '　') {
                    x += 5.dp.toPx()
                    continue
                }

                if(maxWidth.toPx() > (x + width)) {
                    // maxWidthを超えない場合は次の位置に描画
                    drawContext.canvas.nativeCanvas.drawText(c.toString(), x + width / 2f, y, outLinePaint)
                    drawContext.canvas.nativeCanvas.drawText(c.toString(), x + width / 2f, y, paint)

                    x += (-leftSpace + width + 3.dp.toPx()) // 次の描画開始位置を「前の位置＋文字幅＋文字間隔」に再設定
                } else {
                    // maxWidthを超える場合は次の行から描画
                    y += lineHeightPaddingRate.dp.toPx() // 次の行の描画開始位置に改行

                    drawContext.canvas.nativeCanvas.drawText(c.toString(), width / 2f, y, outLinePaint)
                    drawContext.canvas.nativeCanvas.drawText(c.toString(), width / 2f, y, paint)
                    x = leftSpace + width + 3.dp.toPx() // 次の描画開始位置を「文字幅＋文字間隔」に再設定
                }

            }
            // Same height rule as StrokeText2: the last baseline plus a quarter of the line step.
            spacerSizeHeight = y.toDp() + lineHeightPaddingRate.dp / 4
        }
        Spacer(modifier = Modifier.height(spacerSizeHeight))
    }
}

/**
 * クリック処理をラッピングしたModifier
 */
@SuppressLint("ComposableModifierFactory")
fun Modifier.clickableNoIndication(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: () -> Unit
) = composed(
    inspectorInfo = debugInspectorInfo {
        // Inspector data only describes the modifier for tooling and reports it under the name
        // clickable.
        name = "clickable"
        properties["enabled"] = enabled
        properties["onClickLabel"] = onClickLabel
        properties["role"] = role
        properties["onClick"] = onClick
    },
    factory = {
        val interactionSource = remember { MutableInteractionSource() }
        val clickAction = remember(onClick) {
            {
                // clickAction is remembered per onClick, so tracking always runs just before the
                // caller's handler on each click.
                AnalyticsTracker.trackClick()
                onClick()
            }
        }
        Modifier.clickable(
            interactionSource = interactionSource,
            indication = null, // 👈 ナシ
            enabled = enabled,
            onClickLabel = onClickLabel,
            role = role,
            onClick = clickAction
        )
    }
)

/**
 * クリック処理をラッピングしたModifier
 * 追加でタップアニメーションあり
 */
@SuppressLint("ComposableModifierFactory")
fun Modifier.clickableScale(
    enabled: Boolean = true,
    scaleEnabled: Boolean = true, // スケールアニメーション利用、無効にするとインタラクションは有効で見た目の変化なし
    pressedScale: Float = 0.9f, // 押下時のスケール
    trackAnalytics: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: () -> Unit,
) = composed(
    inspectorInfo = debugInspectorInfo {
        // Reports itself as clickable with the same properties as clickableNoIndication; the scale
        // and analytics flags are not listed.
        name = "clickable"
        properties["enabled"] = enabled
        properties["onClickLabel"] = onClickLabel
        properties["role"] = role
        properties["onClick"] = onClick
    },
    factory = {
        val interactionSource = remember { MutableInteractionSource() }
        val isPressed by interactionSource.collectIsPressedAsState()
        val pushRate = animateFloatAsState(
            targetValue = if (isPressed) pressedScale else 1f,
            animationSpec = SpringSpec(dampingRatio = 0.5f),
            label = "clickableScaleAnim"
        )
        val clickAction = remember(trackAnalytics, onClick) {
            {
                // The remember key includes trackAnalytics, so toggling it rebuilds the click
                // lambda with the new setting.
                if (trackAnalytics) {
                    AnalyticsTracker.trackClick()
                }
                // The caller's handler runs whether or not tracking ran.
                onClick()
            }
        }
        Modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null, // 👈 ナシ
                enabled = enabled,
                onClickLabel = onClickLabel,
                role = role,
                onClick = clickAction
            )
            .graphicsLayer(
                remember<GraphicsLayerScope.() -> Unit>(scaleEnabled, pushRate) {
                    {
                        // pushRate.value is read inside the layer block, so the spring (damping
                        // 0.5, overshooting back past 1) updates the scale without recomposing;
                        // with scaleEnabled false, presses still animate the value but the scale
                        // stays at 1.
                        if (scaleEnabled) {
                            // Both axes use the same value, so a press at the default shrinks the
                            // element uniformly to 90%.
                            scaleX = pushRate.value
                            scaleY = pushRate.value
                        }
                    }
                }
            )
    }
)
/**
 * 枠を満たすサイズを設定
 */
@SuppressLint("ComposableModifierFactory", "ModifierFactoryUnreferencedReceiver")
fun Modifier.paintFullBounds(
    painter: Painter,
    sizeToIntrinsics: Boolean = true,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.FillBounds,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null
) = composed(
    factory = {
        this
            // 👇枠を超えないように指定
            .clipToBounds()
            .paint(
                painter = painter,
                sizeToIntrinsics = sizeToIntrinsics,
                alignment = alignment,
                contentScale = contentScale,
                alpha = alpha,
                colorFilter = colorFilter,
            )
    }
)
