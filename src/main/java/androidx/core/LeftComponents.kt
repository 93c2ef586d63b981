/*
 * Lays out the game screen's shortcut buttons in a ConstraintLayout: one column at the top-start,
 * a second column at the top-end, and an animated web-gift button anchored under the second
 * column. Every button reports a fixed key string through clickableAction, so the caller decides
 * what each tap does. Badge flags come from the shared GameViewModelHolder view model, while the
 * gift button's visibility, image and behaviour come from dc2.webGiftState. The gift button keeps
 * a remembered Boolean that both shows a loading overlay and blocks repeat taps until a dialog
 * callback clears it.
 */
package androidx.core

import android.content.Context
import android.os.Build
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import com.valronor.pixelweaponmerge.global.AppActions
import com.valronor.pixelweaponmerge.global.GameViewModelHolder
import androidx.core.AutoSizeStrokeText as autoSizeStrokeText
import androidx.core.te0.a as image
import androidx.core.or as BrowserUtils

/**
 * The caller must handle the keys "treasure", "lucky_draw", "shop", "upgrade", "task" and
 * "activate_advanced", plus "webView/" followed by the n12.a result for a URL. context is used
 * only when the dialog's onOpen takes the webViewType 1 branch.
 */
@Composable
fun LeftComponents(
    modifier: Modifier,
    context: Context = LocalContext.current,
    clickableAction: (String) -> Unit
) {
    ConstraintLayout(
        modifier = modifier,
    ) {
        // Only the right-hand column gets a named reference, because the gift button is anchored
        // to its bottom edge.
        val column2Ref = createRef()
        // 创建一个用于布局的Column，但不需要引用它
        Column(
            modifier = Modifier.constrainAs(createRef(), ConstrainTopStart),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // badgeVisible is passed as a State, so LeftCommonUI reads it itself and recomposes
            // when the view model changes it.
            LeftCommonUI(
                key = "treasure",
                badgeVisible = GameViewModelHolder.viewModel().treasureBadge(),
                onClick = {
                    clickableAction("treasure")
                },
            )

            LeftCommonUI(
                key = "lucky_draw",
                badgeVisible = GameViewModelHolder.viewModel().luckyDrawBadge(),
                onClick = {
                    clickableAction("lucky_draw")
                },
            )

            // No badge is passed for shop, so LeftCommonUI's default false State keeps the badge
            // hidden.
            LeftCommonUI(
                key = "shop",
                onClick = {
                    clickableAction("shop")
                },
            )
        }

        Column(
            modifier = Modifier.constrainAs(column2Ref, ConstrainTopEnd),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            LeftCommonUI(
                key = "upgrade",
                onClick = {
                    clickableAction("upgrade")
                },
            )

            LeftCommonUI(
                key = "task",
                badgeVisible = GameViewModelHolder.viewModel().taskBadge(),
                onClick = {
                    clickableAction("task")
                },
            )
        }

        // Read during composition, so a change to webGiftState recomposes this layout and animates
        // the button in or out; a null state counts as closed.
        val treasureVisible = dc2.webGiftState.value?.isOpen == true
        val webGiftButton = createRef()
        // No exit transition is given, so AnimatedVisibility's default exit animation runs when
        // the gift closes.
        AnimatedVisibility(
            modifier = Modifier.constrainAs(webGiftButton) {
                // The negative margin pushes the gift button 10dp past the parent's end edge.
                end.linkTo(parent.end, margin = (-10).dp)
                top.linkTo(column2Ref.bottom)
            },
            visible = treasureVisible,
            enter = fadeIn() + scaleIn(),
        ) {
            // 设置宝箱弹窗显示状态
            val treasureVisible = remember {
                // This state shadows the outer treasureVisible and marks a pending dialog. It
                // lives only while the animated content is composed, so it starts false again each
                // time the button reappears.
                mutableStateOf(false)
            }

            WebGiftBtn(
                visible = treasureVisible,
                onClick = {
                    if (
                        dc2.webGiftState.value?.skipCondition == true &&
                        dc2.webGiftState.value?.isActivation != true
                    ) {
                        // When skipCondition is true and activation is not true, the tap goes to
                        // activation instead of the dialog; a null isActivation also counts as not
                        // activated.
                        clickableAction("activate_advanced")
                    } else {
                        // Set before dispatching the action, so WebGiftBtn shows its loading
                        // overlay and ignores further taps until onOpen or onDismiss clears the
                        // flag.
                        treasureVisible.value = true
                        n90.a(
                            AppActions.ShowWebViewDialog(
                                onOpen = { url ->
                                    treasureVisible.value = false
                                    if (dc2.webGiftState.value?.webViewType == 1) {
                                        // webViewType 1 hands the URL to BrowserUtils.openUrl. Any
                                        // other value, including a null state, routes it as a
                                        // "webView/" key through clickableAction.
                                        BrowserUtils.openUrl(context, url)
                                    } else {
                                        // The URL is passed through n12.a before being joined to
                                        // the route string.
                                        clickableAction("webView/" + n12.a(url))
                                    }
                                },
                                onDismiss = {
                                    // 关闭弹窗
                                    treasureVisible.value = false
                                }
                            )
                        )
                    }
                }
            )
        }
    }
}

/**
 * Draws one shortcut tile for a key: an icon filling the box, a stroked label at the bottom, an
 * optional badge at the top-end corner and an optional centred loading overlay. Callers in this
 * file pass only key, badgeVisible and onClick.
 */
@Composable
private fun LeftCommonUI(
    key: String,
    badgeVisible: State<Boolean> = mutableStateOf(false),
    dotVisible: State<Boolean> = mutableStateOf(false),
    onClick: () -> Unit
) {
    val gameEntity = GameViewModelHolder.viewModel().gameEntity().value
    // Keyed on key, so the lookup reruns only when the key changes; an unknown key gives null and
    // the tile draws no icon.
    val image = remember(key) {
        when (key) {
            "treasure" -> R.drawable.game_top_treasure1
            "lucky_draw" -> R.drawable.game_top_lucky_draw1
            "task" -> R.drawable.game_top_task1
            "shop" -> R.drawable.game_top_shop
            "activate_advanced" -> R.drawable.game_upgrade_advanced1
            "upgrade" -> R.drawable.game_top_upgrade1
            else -> null
        }
    }
    // Unknown keys fall back to the app-name string, so a tile always has a label.
    val text = remember(key) {
        when (key) {
            "treasure" -> R.string.game_btn_treasure
            "upgrade" -> R.string.game_btn_upgrade
            "activate_advanced" -> R.string.game_btn_activate_advanced
            "shop" -> R.string.game_btn_shop
            "task" -> R.string.game_btn_task
            "lucky_draw" -> R.string.game_btn_lucky_draw
            else -> R.string.game_btn_app_name
        }
    }

    Box(
        modifier = Modifier
            .padding(vertical = 4.dp)
            .size(49.dp, 48.dp)
            .clickableScale(
                onClick = onClick
            ),
        contentAlignment = Alignment.TopStart
    ) {
        image?.let {
            image(
                painter = painterResource(id = image),
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillWidth,
            )
        }

        autoSizeStrokeText(
            text = stringResource(id = text),
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .height(10.dp),
            fontSize = 10.sp,
            outlineWidth = 3.dp,
            strokeWidth = 0.5.dp,
            fontWeight = FontWeight.Black,
        )

        if (badgeVisible.value) {
            dn.a(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .absoluteOffset(4.dp, (-3).dp),
                size = 15.dp,
            )
        }

        AnimatedVisibility(
            modifier = Modifier
                .align(Alignment.Center),
            visible = dotVisible.value,
            enter = fadeIn(),
            exit = fadeOut(),
            content = { LoadingUi() }
        )
    }
}

/**
 * Shows the gift image from webGiftState's imgUrl, with a loading overlay while visible is true.
 * Taps are swallowed while visible is true, so onClick cannot fire again until the caller resets
 * the flag.
 */
@Composable
private fun WebGiftBtn(
    visible: State<Boolean>,
    onClick: () -> Unit
) {
    // 宝箱(动态)
    val context = LocalContext.current
    val treasureSize = 56.dp
    // imgUrl is null when the state is null; crossfade fades the image in once it loads.
    val request = ImageRequest.Builder(context)
        .data(dc2.webGiftState.value?.imgUrl)
        .crossfade(true)
        .build()
    val loader = ImageLoader.Builder(context)
        .components {
            // From API 28 (P), Coil's ImageDecoderDecoder uses the platform ImageDecoder, which
            // handles animated images; older devices fall back to GifDecoder so an animated GIF
            // still plays.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                add(ImageDecoderDecoder.Factory())
            } else {
                add(GifDecoder.Factory())
            }
        }.build()
    val treasurePainter = rememberAsyncImagePainter(
        model = request,
        imageLoader = loader
    )
    Box(
        modifier = Modifier
            .padding(vertical = 4.dp)
            .clickableScale(onClick = {
                if (visible.value) {
                    // Returning early ignores the tap while the caller's pending flag is set.
                    return@clickableScale
                }
                onClick()
            }),
        contentAlignment = Alignment.TopStart
    ) {
        // The width is fixed at 56dp, and FillWidth scales the height to keep the image's aspect
        // ratio.
        image(
            modifier = Modifier
                .width(treasureSize)
                .align(Alignment.CenterEnd),
            painter = treasurePainter,
            contentScale = ContentScale.FillWidth,
        )
        // Uses the same overlay pattern as the tiles, driven by the pending flag instead of
        // dotVisible.
        AnimatedVisibility(
            modifier = Modifier
                .align(Alignment.Center),
            visible = visible.value,
            enter = fadeIn(),
            exit = fadeOut(),
            content = { LoadingUi() }
        )
    }
}
