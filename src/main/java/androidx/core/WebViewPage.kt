/*
 * Shows a web page full screen under a header with back and refresh buttons, and keeps the page
 * invisible until it first finishes loading. WebViewPage owns the shared states: the WebView's
 * progress callback writes currentProgress and isLoading, and the refresh button bumps isClick.
 * The WebView composable wraps an android.webkit.WebView whose chrome client feeds progress back,
 * and whose update block compares the refresh count with the view's tag to decide whether to
 * reload. Progress drives both the 3dp bar, through isRefreshing, and the fade-in, through alpha.
 */
package androidx.core

import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.Dimension
import com.valronor.pixelweaponmerge.R
import com.valronor.pixelweaponmerge.global.AppServices

/**
 * The view's factory is the only caller of loadUrl, so webViewUrl is read when the WebView is
 * first created. onDismissListener is called only from the back button.
 */
@Composable
fun WebViewPage(
    webViewUrl: String,
    onDismissListener: () -> Unit
) {
    // Holds the last progress the page reported, in 0..100. It starts at 0, so the bar stays
    // hidden until the first report.
    val currentProgress = remember { mutableStateOf(0) }
    // Stays false until a report above 99 arrives. It gates both the content frame's alpha and the
    // centred AnimatedVisibility at the end of the layout.
    val isLoading = remember { mutableStateOf(false) }


    // Fades the page in once loading finishes. isLoading is only ever set true, so the page fades
    // in once and never fades back out here.
    val alpha by animateFloatAsState(targetValue = if (isLoading.value) 1f else 0f)

    // Wrapping the range test in derivedStateOf inside remember means readers recompose only when
    // the result flips, not on every progress step. For example, moving from 50 to 60 keeps it
    // true and triggers nothing.
    val isRefreshing = remember {
        derivedStateOf {
            // The bar shows only for progress 2 through 98, so it stays hidden before real
            // progress and just before completion.
            currentProgress.value >= 2 && currentProgress.value <= 98
        }
    }


    // A counter rather than a Boolean, so every tap changes the value passed to WebView, even
    // repeated taps.
    val isClick = remember { mutableStateOf(0) }

    ConstraintLayout(modifier = Modifier
        .clickableNoIndication {}) {
        // background names the header Box, not the backdrop image. contentFrame's top links to the
        // header's bottom, and the progress bar's top links to contentFrame.
        val (background, contentFrame) = createRefs()

        // Full-screen backdrop, drawn upside down.
        Image(
            painter = painterResource(id = R.drawable.cutout_wall_round2),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .rotate(180f)
        )
        // A second copy of the header panel, pinned to the parent's top without cutout padding. It
        // puts the panel art under the area that the padded header leaves empty next to a notch.
        Image(
            modifier = Modifier
                .constrainAs(createRef()) {
                    top.linkTo(parent.top)
                }
                .fillMaxWidth(),
            painter = painterResource(id = R.drawable.bg_merge_game_panel),
            contentDescription = null
        )
        // Cutout padding keeps the header buttons clear of a notch.
        Box(modifier = Modifier
            .windowInsetsPadding(WindowInsets.displayCutout)
            .constrainAs(background) {
                // Only the top is linked, so the header's height comes from its panel image plus
                // the cutout padding.
                top.linkTo(parent.top)
            },
            contentAlignment = Alignment.TopStart) {
            // The panel image fills the width at its own aspect ratio. That ratio sets the
            // header's height, and the buttons and title are aligned inside it.
            Image(
                painter = painterResource(id = R.drawable.bg_merge_game_panel),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth(), contentScale = ContentScale.FillWidth,

                )
            // Back button, 8dp in from the start edge and vertically centred in the header.
            Image(
                painter = painterResource(id = R.drawable.ic_top_back),
                contentDescription = stringResource(R.string.back_1),
                modifier = Modifier
                    .align(alignment = Alignment.CenterStart)
                    .padding(start = 8.dp)
                    .size(25.dp)
                    .clickableNoIndication(onClick = { onDismissListener.invoke() }),
                contentScale = ContentScale.FillHeight
            )
            // Refresh button. Each tap adds one to isClick, and the WebView's update block sees
            // the new count and reloads; for example, 0 becomes 1 and then 2 on a second tap.
            Image(

                painter = painterResource(id = R.drawable.ic_top_refresh),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 20.dp)
                    .width(25.dp)
                    .align(
                        alignment = Alignment.CenterEnd
                    )
                    .clickableNoIndication(onClick = {
                        isClick.value += 1
                    }),
                contentScale = ContentScale.FillWidth
            )

            // Lifts the title 10dp above the header's centre line.
            Text(
                modifier = Modifier
                    .align(Alignment.Center)
                    .offset(y = (-10).dp),
                text = "Merge Game Gift",
                fontSize = 15.sp
            )
        }
        // Fills the space from 5dp below the header down to the bottom edge.
        Box(modifier = Modifier
            .constrainAs(contentFrame) {
                // The gap is measured from the header's bottom, so a taller panel image or a
                // larger cutout moves the page down.
                top.linkTo(background.bottom, 5.dp)
                bottom.linkTo(parent.bottom)
                linkTo(parent.start, parent.end)
                // fillToConstraints makes the frame take exactly the space between its links
                // instead of sizing to its content.
                height = Dimension.fillToConstraints
                width = Dimension.fillToConstraints
            }
            .graphicsLayer { this.alpha = alpha }) {
            // Progress arrives as 0..100, and only a value above 99 counts as finished. Until then
            // the frame stays at alpha 0, so a partly loaded page is never shown.
            WebView(
                modifier = Modifier.fillMaxWidth(),
                url = webViewUrl,
                onProgress = {
                    currentProgress.value = it
                    if (it > 99) isLoading.value = true
                },
                showProgress = isClick
            )
        }

        // Created after contentFrame so the bar can link to contentFrame.top. Because it is
        // composed later, it is drawn over the web content.
        val progressRef = createRef()
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(progressRef) {
                    // Pinned to the top of the content frame, so the 3dp bar overlays the page's
                    // top edge.
                    top.linkTo(contentFrame.top)
                }

        ) {

            // Fades the bar in once progress reaches 2 and out again above 98, or whenever a
            // reload drops progress back below 2.
            androidx.compose.animation.AnimatedVisibility(
                visible = isRefreshing.value,
                enter = fadeIn(),
                exit = fadeOut(),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(3.dp)
            ) {

                // Converts 0..100 to the 0..1 range the indicator expects; for example, 40 becomes
                // 0.4.
                LinearProgressIndicator(
                    progress = currentProgress.value.div(100f),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(3.dp), backgroundColor = Color.White,
                    color = Color(0xFF9F673A)
                )

            }
        }
        // Visible only until the first full load. It has no content.
        androidx.compose.animation.AnimatedVisibility(
            visible = !isLoading.value,
            modifier = Modifier.constrainAs(createRef()) {
                // Centres the placeholder on the whole layout, over the content that is still
                // transparent.
                centerTo(parent)
            })
        {
        }
    }
}

/**
 * The page in an android.webkit.WebView: reports its progress (0..100) to onProgress, reloads when
 * showProgress (the refresh count) changes, and hands pixelweaponmerge:// links to the app's link
 * handling instead of loading them.
 */
@Composable
fun WebView(modifier: Modifier, url: String, onProgress: (Int) -> Unit, showProgress: State<Int>) {
    // factory runs once to build the view and start loading it. update runs after that, and again
    // whenever a state it reads changes, which here means showProgress.
    AndroidView(
        factory = { context ->
            android.webkit.WebView(context).apply {
                settings.javaScriptEnabled = true
                webChromeClient = object : WebChromeClient() {
                    // Each progress report goes straight to onProgress. In WebViewPage that
                    // updates currentProgress and, above 99, isLoading.
                    override fun onProgressChanged(view: android.webkit.WebView, newProgress: Int) = onProgress(newProgress)
                }
                webViewClient = object : WebViewClient() {
                    // The annotation matches the platform's deprecation of this String overload.
                    @Deprecated("Deprecated in Java")
                    override fun shouldOverrideUrlLoading(view: android.webkit.WebView, url: String): Boolean {
                        // Any URL outside the app's own scheme returns false, so the WebView loads
                        // it itself; for example, an https link stays in the page.
                        if (!url.startsWith("pixelweaponmerge://")) return false
                        // The app-scheme URL is parsed to a Uri and passed to the intent handler's
                        // a. Returning true then keeps the WebView from navigating to it.
                        AppServices.instance.getIntentHandler().a(android.net.Uri.parse(url))
                        return true
                    }
                }
                // Loading starts as soon as the view is built, inside the factory.
                loadUrl(url)
            }
        },
        modifier = modifier,
        // The tag keeps the refresh count last seen: the first count only records, each later one reloads.
        update = { view ->
            if (view.tag != showProgress.value) {
                // The tag starts null, so the first pass with count 0 only stores 0. A tap makes
                // the count 1, which differs from the tag, so the page reloads and 1 is stored.
                // The comparison uses equals on the boxed Int, so equal counts match.
                if (view.tag != null) view.reload()
                view.tag = showProgress.value
            }
        }
    )
}
