/*
 * Shows a game ad in a dialog that back presses and outside taps cannot close, and reports ad
 * events for it through n90.a. GameAdDialog fades in a dimmed backdrop with the ad image centred
 * on it, an open button below the card and a countdown slot above the card's right corner. The
 * shared countdown state decides when that slot turns into the close icon, and the icon is the
 * only control that calls onDismissListener. Tapping the image or the open button goes through
 * openAd, which reports the click and then opens the ad's jumpUrl.
 */
package androidx.core

import android.content.Context
import android.os.Build
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import com.valronor.pixelweaponmerge.R
import com.valronor.pixelweaponmerge.base.compose.window.AndroidDialog
import com.valronor.pixelweaponmerge.global.AppActions
import com.valronor.pixelweaponmerge.http.bean.game.GameAdInfo
import kotlinx.coroutines.delay
import androidx.core.or as BrowserUtils

/**
 * The caller must remove this composable from composition when onDismissListener fires, because
 * the dialog has no other way to close.
 */
@Composable
fun GameAdDialog(
    gameAdInfo: GameAdInfo,
    context: Context = LocalContext.current, onDismissListener: () -> Unit
) {
    // The empty onDismissRequest and DialogProperties(false, false) turn off dismissal by back
    // press and by tapping outside, so only the close icon can end the dialog.
    AndroidDialog(onDismissRequest = {}, properties = DialogProperties(false, false)) {
        // Seconds left before the close icon replaces the number; the countdown effect below
        // writes it and the close slot reads it.
        val countdown = remember { mutableStateOf(6) }

        // Reports the impression, then counts down once per second until the close button may show
        LaunchedEffect(Unit) {
            gameAdInfo.id?.let {
                n90.a(AppActions.AdEvent(it, 1))
            }
            // Decrements before each wait, so starting at 6 the values are 5 at once, then 4, 3,
            // 2, 1, and 0 after about five seconds, when the close icon appears. The last pass
            // still waits one second before the loop exits.
            do {
                countdown.value--
                delay(1000)
            } while (countdown.value > 0)
        }
        // Starts hidden with target true, so AnimatedVisibility runs the fade-in on first
        // composition rather than appearing already shown.
        val visibleState = remember {
            MutableTransitionState(false).apply {
                targetState = true
            }
        }
        AnimatedVisibility(
            visibleState = visibleState,
            enter = fadeIn(),
            exit = fadeOut(),
            content = {
                Column(
                    modifier = Modifier
                        .background(
                            brush = SolidColor(ym.c()),
                            alpha = 0.9f
                        )
                        .clickableNoIndication {

                        }) {
                    // The card is 259dp wide, and aspectRatio(0.8f) means width over height, so it
                    // is about 323.75dp tall.
                    ConstraintLayout(
                        modifier = Modifier
                            .fillMaxSize(),
                        content =
                            {
                                val adCard = createRef()
                                Box(
                                    modifier = Modifier
                                        .constrainAs(adCard) {
                                            centerHorizontallyTo(parent)
                                            centerVerticallyTo(parent)
                                        }
                                        .width(259.dp)
                                        .aspectRatio(0.8f)
                                ) {
                                    // Set by the painter's onLoading callback and cleared on
                                    // success or error; it drives both the tint and the LoadingUi
                                    // overlay.
                                    var isLoading by remember { mutableStateOf(false) }
                                    // The image itself is clickable with a slight press scale and
                                    // opens the ad just like the button below.
                                    te0.a(

                                        painter = rememberAsyncImagePainter(
                                            ImageRequest.Builder(LocalContext.current)
                                                .data(gameAdInfo.adUrl)
                                                .crossfade(true)
                                                .crossfade(500)
                                                .build(),
                                            ImageLoader.Builder(LocalContext.current)
                                                .crossfade(true)
                                                .components {
                                                    // On API 28 and above Coil decodes animated images
                                                    // with ImageDecoderDecoder; older versions fall back
                                                    // to GifDecoder.
                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                                        add(ImageDecoderDecoder.Factory())
                                                    } else {
                                                        add(GifDecoder.Factory())
                                                    }
                                                }
                                                .build(),
                                            onLoading = {
                                                isLoading = true
                                            },
                                            onSuccess = {
                                                isLoading = false
                                            },
                                            onError = {
                                                isLoading = false
                                            }
                                        ),
                                        colorFilter = if (isLoading) ColorFilter.tint(ym.g()) else null,
                                        modifier = Modifier
                                            .width(259.dp)
                                            .aspectRatio(0.8f)
                                            .clickableScale(pressedScale = 0.98f, onClick = {
                                                openAd(context, gameAdInfo)
                                            })
                                            .clip(RoundedCornerShape(18.dp)),
                                    )
                                    // The spinner is centred over the card only while a request is
                                    // in flight, so a failed load leaves the untinted image area
                                    // with no overlay.
                                    if (isLoading) {
                                        LoadingUi(
                                            modifier = Modifier.align(Alignment.Center)
                                        )
                                    }

                                }

                                val openBtn = createRef()
                                BaseButton(
                                    modifier = Modifier.constrainAs(openBtn) {
                                        centerHorizontallyTo(parent)
                                        // Places the button between the card's bottom and the
                                        // parent's bottom, 20% of the way into that gap, so it
                                        // sits closer to the card.
                                        linkTo(adCard.bottom, parent.bottom, bias = 0.2f)
                                    }.animateEnterExit(y62.a(200)),
                                    onClick = {
                                        openAd(context, gameAdInfo)
                                    },
                                    content = {
                                    }
                                )

                                val closeBtn = createRef()
                                Box(
                                    modifier = Modifier
                                        .constrainAs(closeBtn) {
                                            // The slot sits 15dp above the top of the card.
                                            bottom.linkTo(adCard.top, 15.dp)
                                            end.linkTo(adCard.end)
                                            // Linking both start and end to the card's end centres
                                            // the 25dp slot on the card's right edge, so it
                                            // straddles the corner.
                                            start.linkTo(adCard.end)
                                        }
                                        .size(25.dp)
                                ) {
                                    // The number shows while countdown is above 0; at 0 the close
                                    // icon takes its place, and countdown never changes again
                                    // after that.
                                    if (countdown.value > 0) {
                                        Text(
                                            modifier = Modifier.align(Alignment.Center),
                                            text = "${countdown.value}",
                                            color = Color.White,
                                            fontSize = 16.sp
                                        )
                                    } else {
                                        // This icon is the dialog's only dismissal path; it calls
                                        // onDismissListener and leaves removing the dialog to the
                                        // caller.
                                        te0.a(
                                            painter = painterResource(R.drawable.ic_common_close_dialog),
                                            modifier = Modifier
                                                .size(25.dp)
                                                .clickableScale(
                                                    onClick = {
                                                        onDismissListener.invoke()
                                                    }
                                                ),
                                            contentScale = ContentScale.FillHeight
                                        )

                                    }
                                }
                            }
                    )
                }
            }
        )
    }

}

/**
 * Shared by the ad image and the open button, so both taps report the same event and open the same
 * URL.
 */
private fun openAd(context: Context, gameAdInfo: GameAdInfo) {
    // Reports code 2 for the ad id, next to the code 1 sent when the dialog first composes; with a
    // null id the report is skipped but the URL still opens.
    gameAdInfo.id?.let {
        n90.a(AppActions.AdEvent(it, 2))
    }
    // BrowserUtils is the import alias for androidx.core.or; it receives jumpUrl as given, without
    // any check in this code.
    BrowserUtils.openUrl(context, gameAdInfo.jumpUrl)
}
