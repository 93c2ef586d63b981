/*
 * Holds the small pieces the dialogs are built from: fixed colours in ym, a delayed entry
 * transition in y62, a plain image in te0, a pressable image button, and helpers for a retry
 * label, empty-list text, a red dot, a clip shape, weapon drawables and route encoding. No member
 * keeps state between calls, so callers can use any of them in any order.
 */
package androidx.core

import android.content.Context
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.valronor.pixelweaponmerge.R
import java.net.URLEncoder

/** The dialogs' colours: c the 0.9-alpha mask, d text shadow, e retry panel, g dark shadow, j link text, p progress fill, q panel title, r warning text, s light text, t gold text. */
object ym {
    /**
     * Opaque black; the dialogs apply their 0.9 alpha when they paint it as a background.
     */
    fun c() = Color.Black
    fun d() = Color(0x80000000)
    fun e() = Color(0xFFFFF1D6)
    fun g() = Color(0xFF3B2414)
    fun j() = Color(0xFF4FC3F7)
    fun p() = Color(0xFF6BD13B)
    fun q() = Color(0xFF5A3216)
    fun r() = Color(0xFFFF5A4E)
    fun s() = Color.White
    fun t() = Color(0xFFFFD84A)
}

/** Enter transition of a dialog part: fades in and rises a little, delayMs after the dialog opens. */
object y62 {
    /**
     * The fade and the slide each use a 300 ms tween that starts after delayMs. The slide starts a
     * quarter of the item's height below its place: a 46 dp item starts 11.5 dp lower and arrives
     * at delayMs + 300 ms.
     */
    fun a(delayMs: Int = 0): EnterTransition =
        fadeIn(tween(300, delayMs)) + slideInVertically(tween(300, delayMs)) { it / 4 }
}

/** An image without content description. */
object te0 {
    /**
     * The content description is null, so screen readers skip these images. By default
     * ContentScale.Fit keeps the image's aspect ratio inside the given size.
     */
    @Composable
    fun a(painter: Painter, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Fit, colorFilter: ColorFilter? = null) =
        Image(painter, null, modifier, contentScale = contentScale, colorFilter = colorFilter)
}

/** The app's button: a row of content centred on a button image of width x height that shrinks while pressed; longerShadow lifts the content above the deeper shadow of the ad-style images. */
@Composable
fun BaseButton(
    modifier: Modifier = Modifier,
    imageRes: Int = R.drawable.icon_button_common,
    width: Dp = 150.dp,
    height: Dp = 59.dp,
    longerShadow: Boolean = false,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit
) = Row(
    modifier.size(width, height).clickableScale(onClick = onClick).paintFullBounds(painterResource(imageRes))
        .padding(bottom = if (longerShadow) 8.dp else 4.dp),
    Arrangement.Center, Alignment.CenterVertically, content
)

/** The retry dialogs' button label. */
object RetryButtonLabel {
    // Returns the label as a RowScope lambda, so it can be passed straight as BaseButton's
    // content. The text fills the row and is centred.
    fun content(): @Composable RowScope.() -> Unit = {
        AutoSizeStrokeText(stringResource(R.string.retry_title), Modifier.fillMaxSize(), textAlign = TextAlign.Center)
    }
}

/** What an empty list shows. */
object cn {
    @Composable
    fun a() = Text(stringResource(R.string.common_empty), color = ym.s())
}

/** The red notification dot. */
object dn {
    /**
     * size sets both width and height, so the default draws a 12 dp circle.
     */
    @Composable
    fun a(modifier: Modifier = Modifier, size: Dp = 12.dp) = Box(modifier.size(size).background(Color.Red, CircleShape))
}

/** The avatar's clip shape. */
object yt1 {
    fun a(): Shape = RoundedCornerShape(8.dp)
}

/** Drawable of a weapon level: icon_building_<level>. */
object fp1 {
    /**
     * Looks the drawable up by name at run time: level 3 gives icon_building_3. getIdentifier
     * returns 0 when no drawable has that name.
     */
    fun a(context: Context, level: Int) = context.resources.getIdentifier("icon_building_$level", "drawable", context.packageName)
}

/** URL-encodes a value for a route argument. */
object n12 {
    /**
     * Uses form encoding in UTF-8: a space becomes +, so "a b" becomes "a+b", and characters such
     * as / are percent-encoded.
     */
    fun a(value: String): String = URLEncoder.encode(value, "UTF-8")
}

/** A loading flag held in a view model's state. */
data class LoadingFlag(val loading: Boolean = false)
