/*
 * Draws the top bar as one centered row of four tappable boxes. The first holds an avatar loaded
 * from a string, with an animated corner badge. The second is a Canvas-drawn progress bar with its
 * level badge, and the last two are stat boxes showing the score and count strings. CommonTopBar
 * only passes fixed provider objects, which TopBarUI calls while composing, so every value is read
 * at that time. Taps go to fixed action objects through clickableScale, and the two stat boxes
 * share one action. Inside each box, later children draw over earlier ones.
 */
package androidx.core

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.valronor.pixelweaponmerge.R
import androidx.core.te0.a as AppImage

/**
 * Top bar wired to the shared state providers and click actions. Callers can pass only a modifier.
 */
@Composable
fun CommonTopBar(
    modifier: Modifier = Modifier
) {
    // The providers are passed as lambdas, so state is read only when TopBarUI invokes them. Those
    // reads therefore happen in TopBarUI's scope, not here.
    TopBarUI(
        modifier,
        PercentValueProvider,
        LevelTextProvider,
        ScoreTextProvider,
        CountTextProvider,
        NameTextProvider,
        NegatedFlagProvider
    )
}

/**
 * The density parameter defaults to the composition's density. It is needed only to read the
 * cutout's top inset in pixels.
 */
@Composable
private fun TopBarUI(
    modifier: Modifier,
    percent: () -> Float,
    level: () -> String,
    score: () -> String,
    count: () -> String,
    name: () -> String,
    negated: () -> Boolean,
    density: Density = LocalDensity.current
) {
    // windowInsetsPadding already adds the cutout's inset, so the extra top gap is 10 dp when the
    // cutout has a top inset and 29.59 dp when it has none. For example, a device with a 40 px
    // cutout top gets 40 px plus 10 dp.
    Row(
        modifier = modifier
            .windowInsetsPadding(WindowInsets.displayCutout)
            .padding(top = if ( WindowInsets.displayCutout.getTop(density) > 0 ) 10.dp else 29.59.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The box is exactly the size of the frame and avatar, 44 by 47.33 dp, and a tap anywhere
        // in it runs LoadingAction.
        Box(
            modifier = Modifier
                .padding(end = 3.dp)
                .size(width = 44.dp, height = 47.33.dp)
                .clickableScale(onClick = LoadingAction),
            contentAlignment = Alignment.TopStart
        ) {
            // The frame is declared first, so the clipped avatar declared next draws on top of it.
            AppImage(
                painter = painterResource(R.drawable.icon_ava_frame),
                modifier = Modifier.fillMaxSize()
            )
            // Coil receives the string from name() as the request's data, and the request is
            // rebuilt on each recomposition. The avatar has the same size as the frame, and the
            // clip applies only to the avatar.
            AppImage(
                painter = rememberAsyncImagePainter(ImageRequest.Builder(LocalContext.current).data(name()).build()),
                modifier = Modifier
                    .size(width = 44.dp, height = 47.33.dp)
                    .clip(yt1.a())
            )
            // Reading the flag here recomposes this box when badgeHiddenState changes.
            val visible = negated()
            // Qualified so the Row scope's overload is not picked inside the Box
            androidx.compose.animation.AnimatedVisibility(
                visible = visible,
                modifier = Modifier.align(Alignment.TopEnd),
                enter = fadeIn() + scaleIn(),
                exit = fadeOut() + scaleOut()
            ) {
                Box(Modifier)
            }
        }
        // A tap anywhere in this group, on the bar or on its level badge, runs ClearCacheAction.
        Box(
            modifier = Modifier
                .padding(end = 5.dp)
                .clickableScale(onClick = ClearCacheAction),
            contentAlignment = Alignment.TopStart,
        ) {
            // The 10 dp start offset lets the 29×32 dp badge at CenterStart overlap the bar's left
            // end.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 10.dp)
                    .size(width = 86.dp, height = 27.dp)
                    .paintFullBounds(painterResource(R.drawable.clear_cache)),
                contentAlignment = Alignment.TopStart
            ) {
                // percent is on a 0–100 scale. For example, 42.5 gives 0.425, so the edge sits at
                // 42.5% of the width. Only the left side is clamped, at x = 0.
                val progress = percent() / 100f
                // The canvas is inset 16 dp from the left, 1.2 dp from the top and 5 dp from the
                // bottom of the 86 by 27 dp bar. size.width and size.height below are therefore
                // this inner area, in pixels.
                Canvas(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 1.2.dp, end = 0.dp, bottom = 5.dp)
                        .fillMaxSize(),
                    onDraw = {
                        // Upper half of the bar, with a stepped edge at the progress position
                        val path = Path().apply {
                            // The fill starts on the midline and runs right to the progress
                            // position.
                            moveTo(0f, size.height / 2)
                            // size.width * progress is the fill's right edge. Each step below
                            // computes its x again from this value rather than from the previous
                            // step.
                            lineTo(size.width * progress, size.height / 2)

                            // x and y are declared outside the loop because the closing line after
                            // the loop reads the last step's values.
                            var x = 0f
                            var y = 0f
                            // Five steps each move left by height/10 and up by height/10. For a 20
                            // px height and an edge at x = 100, the edge x values are 100, 98, 96,
                            // 94 and 92.
                            for (i in 0..4) {
                                // With a 200 by 20 px canvas and progress 0.01, the edge is at 2
                                // px. Step 1 gives 2 minus 2, which is 0, and steps 2 to 4 go
                                // negative and are clamped to 0, so every step after the first
                                // lies on the left edge.
                                x = size.width * progress - i * (size.height / 10)
                                // The clamp keeps the steps inside the bar when progress is near
                                // zero.
                                if (x <= 0f) x = 0f
                                // Each step first draws a horizontal segment to the new x at the
                                // old y, then a vertical one at that x, which builds the
                                // staircase.
                                lineTo(x, y)

                                // At i = 4, y = h/2 − 5·h/10, which comes down to the top edge.
                                y = size.height / 2 - (i + 1) * (size.height / 10)
                                // Mathematically y is at least 0 for every i up to 4, so this
                                // clamp matters only if floating-point rounding pushes it below
                                // zero.
                                if (y <= 0f) y = 0f
                                lineTo(x, y)
                            }
                            // The path returns to the left edge before close(), so the fill never
                            // crosses the bar.
                            if (x == 0f ) lineTo(0f, y) else lineTo(0f, 0f)
                            // The branch before this closes at the last step's height when the
                            // steps were pushed to x = 0, and at the top-left corner otherwise.
                            // close() then joins the path back to its start on the midline.
                            close()
                        }
                        drawPath(
                            path = path,
                            color = ym.p(),
                        )
                        // Lower half of the bar, drawn the same way downwards
                        val path2 = Path().apply {
                            // Coordinates here are pixels. Starting 5 px above the midline makes
                            // the two halves overlap.
                            moveTo(0f, size.height / 2 - 5)
                            lineTo(size.width * progress, size.height / 2 - 5)

                            var x = 0f
                            var y = 0f
                            for (i in 0..4) {
                                // The step width is height/10, the same as in the upper half, so
                                // both staircases share their x positions and line up.
                                x = size.width * progress - i * (size.height / 10)
                                if (x <= 0f) x = 0f
                                lineTo(x, y)
                                // This mirrors the upper half downwards and reaches the full
                                // height at i = 4.
                                y = size.height / 2 + (i + 1) * (size.height / 10)
                                if (y <= 0f) y = 0f
                                lineTo(x, y)
                            }
                            // The path ends at the bottom-left corner, or at the last step's y
                            // when clamped at x = 0.
                            if (x == 0f) lineTo(0f, y) else lineTo(0f, size.height)
                            // close() joins the path back to its start, 5 px above the midline.
                            close()
                        }
                        drawPath(
                            path = path2,
                            color = ym.p(),
                        )
                    }
                )
                // For example, 42.5 becomes "42.5%". String.format uses the default locale, so the
                // separator can be a comma.
                StrokeText(
                    text = String.format("%.1f", percent()) + "%",
                    modifier = Modifier
                        .padding(start = 25.dp, end = 20.dp, bottom = 2.dp)
                        .align(Alignment.Center)
                        .fillMaxWidth(),
                    fontSize = 12.sp,
                    strokeWidth = 0.5.dp,
                )
                // The small image sits at the bar's right end. FillWidth scales it to 13.33 dp
                // wide, and its height follows the image's aspect ratio.
                AppImage(
                    painter = painterResource(R.drawable.appear),
                    modifier = Modifier
                        .padding(end = 6.dp, bottom = 4.dp)
                        .width(13.33.dp)
                        .align(Alignment.CenterEnd),
                    contentScale = ContentScale.FillWidth
                )
            }
            // This badge is declared after the bar, so it draws over the bar's left end.
            Box(
                modifier = Modifier
                    .size(width = 29.dp, height = 32.dp)
                    .align(Alignment.CenterStart)
                    .paintFullBounds(painterResource(2131231582)),
                contentAlignment = Alignment.TopStart
            ) {
                // level() is called here, so its reads happen in this badge's scope. The text has
                // no modifier and sits at the badge's top start.
                StrokeText(
                    text = level(),
                    fontSize = 12.sp,
                    strokeWidth = 0.5.dp,
                )
            }
        }
        // This box and the next one share the same click action.
        Box(
            modifier = Modifier
                .padding(end = 2.dp)
                .clickableScale(onClick = StatBoxClickAction),
            contentAlignment = Alignment.TopStart
        ) {
            // The score bar uses the same size and offsets as the progress bar but has no canvas
            // fill, so the three bars line up.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 10.dp)
                    .size(width = 86.dp, height = 27.dp)
                    .paintFullBounds(painterResource(2131231581)),
                contentAlignment = Alignment.TopStart
            ) {
                // The 25 dp start and 20 dp end padding keep the centered text between the left
                // icon and the image at the right end.
                StrokeText(
                    text = score(),
                    modifier = Modifier
                        .padding(start = 25.dp, end = 20.dp, bottom = 2.dp)
                        .align(Alignment.Center)
                        .fillMaxWidth(),
                    fontSize = 12.sp,
                    strokeWidth = 0.5.dp,
                )
                AppImage(
                    painter = painterResource(R.drawable.appear),
                    modifier = Modifier
                        .padding(end = 6.dp, bottom = 4.dp)
                        .width(13.33.dp)
                        .align(Alignment.CenterEnd),
                    contentScale = ContentScale.FillWidth
                )
            }
            // Declared after the bar box, so the icon draws on top of it.
            AppImage(
                painter = painterResource(2131231580),
                modifier = Modifier
                    .size(width = 29.dp, height = 32.dp)
                    .align(Alignment.CenterStart)
            )
        }
        // This box repeats the score box's layout, with count() in place of score() and different
        // drawable ids.
        Box(
            modifier = Modifier
                .padding(end = 2.dp)
                .clickableScale(onClick = StatBoxClickAction),
            contentAlignment = Alignment.TopStart
        ) {
            Box(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 10.dp)
                    .size(width = 86.dp, height = 27.dp)
                    .paintFullBounds(painterResource(2131231579)),
                contentAlignment = Alignment.TopStart
            ) {
                StrokeText(
                    text = count(),
                    modifier = Modifier
                        .padding(start = 25.dp, end = 20.dp, bottom = 2.dp)
                        .align(Alignment.Center)
                        .fillMaxWidth(),
                    fontSize = 12.sp,
                    strokeWidth = 0.5.dp,
                )
                AppImage(
                    painter = painterResource(R.drawable.appear),
                    modifier = Modifier
                        .padding(end = 6.dp, bottom = 4.dp)
                        .width(13.33.dp)
                        .align(Alignment.CenterEnd),
                    contentScale = ContentScale.FillWidth
                )
            }
            // Declared last in its box, this icon draws over the bar's left end, as in the score
            // box.
            AppImage(
                painter = painterResource(2131231578),
                modifier = Modifier
                    .size(width = 29.dp, height = 32.dp)
                    .align(Alignment.CenterStart)
            )
        }
    }
}
