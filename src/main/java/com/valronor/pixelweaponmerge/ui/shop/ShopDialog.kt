/*
 * Shows the shop as a full-screen dialog. On first composition it asks the view model to refresh,
 * then lays out a top bar, a logo and a framed SKU list with a loading overlay and a close button.
 * Taps on a SKU come back through skusClick, where ShopDialog branches on goodsUseType into one of
 * three purchase flows. Refreshes and buys go through viewModel.onAction, and the view model's
 * uiState drives both the overlay and a retry dialog that appears while the state carries an
 * error.
 */
package com.valronor.pixelweaponmerge.ui.shop

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.core.ad2
import androidx.core.cc2
import androidx.core.dc2
import androidx.core.e62
import androidx.core.n
import androidx.core.q00
import androidx.core.xu1
import androidx.core.yu1
import com.valronor.pixelweaponmerge.R
import com.valronor.pixelweaponmerge.base.compose.window.AndroidDialog
import com.valronor.pixelweaponmerge.http.bean.shop.ShopSku
import com.valronor.pixelweaponmerge.ui.shop.ShopAction.*
import kotlin.random.Random
import androidx.core.clickableNoIndication
import androidx.core.clickableScale
import androidx.core.paintFullBounds
import androidx.core.te0
import androidx.core.ym
import androidx.core.LoadingUi
import androidx.core.CommonTopBar

/**
 * 商品购买dialog页面
 */
@Composable
fun ShopDialog(
    viewModel: ShopViewModel = hiltViewModel(),
    context: Context = LocalContext.current,
    onDismissCallback: () -> Unit
) {
    // Keyed on Unit, so the refresh is sent once when the dialog enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.onAction(ShopRefreshAction)
    }
    // The overlay shows while the list is empty or loading is true, so an empty result keeps
    // it up. derivedStateOf only recomposes readers when this boolean flips.
    val loading = remember { derivedStateOf { viewModel.uiState.value.list.isEmpty() || viewModel.uiState.value.loading } }
    // This lambda is the click handler passed down to the list, so all purchase branching lives in
    // this when. A goodsUseType other than 1, 2 or 3 matches no branch, and the tap does nothing.
    ShopPageUI(viewModel, loading, { shopItem ->
        when (shopItem.goodsUseType) {
            // 真实购买流程
            1 -> {
                // Read once so the same timestamp goes into the joined string and is also passed
                // on its own to ad2.c below.
                val currentTimeMillis = System.currentTimeMillis()
                // The fields are joined with "#" in a fixed order: dc2.c(), the timestamp, a
                // literal -1, then Random.nextInt(1, 9) and Random.nextInt(0, 4).
                val currentEventTime = dc2.c().toString() + "#" + currentTimeMillis +
                        "#-1#" +
                        Random.nextInt(1, 9) +
                        "#" + Random.nextInt(0, 4)

                // The joined string and q00.b() go to q00.a. Its result and the same
                // currentTimeMillis are then passed to ad2.c before n.b is called.
                val signStr = q00.a(currentEventTime, q00.b())
                ad2.c(signStr, currentTimeMillis)
                // Receives the context plus three objects built around the view model. Only the
                // last one also holds the tapped shopItem.
                n.b(
                    context,
                    ShopToggleHandler(viewModel),
                    ShopDismissAction(viewModel),
                    ShopSkuPurchaseAction(viewModel, shopItem)
                )
            }
            // 购买流程(钻石购买)
            2 -> {
                // Any exception thrown inside, such as from a toInt() conversion, is caught and
                // discarded, so neither the message nor the buy follows.
                runCatching {
                    val diamonds = cc2.b().value.toInt()
                    // A null goodsPrice counts as 0, so the check passes and the buy is sent.
                    // Example: a value of 50 against a price of 80 shows the not-enough message,
                    // while 80 against 80 buys, because only a strictly smaller amount is refused.
                    val price = shopItem.goodsPrice?.toInt() ?: 0
                    if (diamonds < price) {
                        e62.a(context.getString(R.string.game_not_enough_diamonds))
                    } else {
                        viewModel.onAction(BuySkuAction(shopItem, false))
                    }
                }
            }
            // 购买流程（金币购买）
            3 -> {
                runCatching {
                    // Same check as the diamond branch, but it reads cc2.d() and shows the coin
                    // message; a null price again counts as 0.
                    val coins = cc2.d().value.toInt()
                    val price = shopItem.goodsPrice?.toInt() ?: 0
                    if (coins < price) {
                        e62.a(context.getString(R.string.game_coins_not_enough))
                    } else {
                        viewModel.onAction(BuySkuAction(shopItem, false))
                    }
                }
            }
        }
    }, onDismissCallback)
    // Composes nothing while uiState has no error, so it can sit here unconditionally next to the
    // page.
    ShopRetryDialog(viewModel.uiState, viewModel)
}

@Composable
private fun ShopPageUI(
    viewModel: ShopViewModel,
    loading: State<Boolean>,
    skusClick: (ShopSku) -> Unit,
    dismissCallback: () -> Unit
) {
    // The background is drawn at 0.9 alpha, and the click modifier has an empty handler, so taps
    // on the backdrop do nothing.
    Column(
        modifier = Modifier
            .background(brush = SolidColor(ym.c()), alpha = 0.9f)
            .clickableNoIndication {}
    ) {
        // topbar
        CommonTopBar()
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // logo is centred horizontally at the top, and shopWindow is constrained between the
            // logo's bottom and the parent's bottom.
            val (logo, shopWindow) = createRefs()
            // logo
            te0.a(
                painterResource(R.drawable.pixel_icon_match_title),
                Modifier
                    .size(width = 132.dp, height = 90.dp)
                    .constrainAs(logo) {
                        centerHorizontallyTo(parent)
                    }
            )
            // The window Box holds the title, the list and the loading overlay. LoadingUi is
            // declared after the Column, so within the Box it draws over the list.
            Box(modifier = Modifier
                .padding(horizontal = 20.dp)
                .fillMaxWidth()
                .constrainAs(shopWindow) {
                    top.linkTo(logo.bottom)
                    bottom.linkTo(parent.bottom)
                }
                .paintFullBounds(painterResource(R.drawable.pixel_dialog_window_bg_1)),
                contentAlignment = Alignment.TopStart) {
                // info\shops
                 Column(horizontalAlignment = Alignment.CenterHorizontally) {
                     // 标题信息
                     Box(modifier = Modifier
                         .padding(top = 30.dp)
                         .size(width = 211.dp, height = 46.dp)
                         .paintFullBounds(painterResource(R.drawable.pixel_files_room_1)),
                         contentAlignment = Alignment.Center) {
                         Text(
                             text = stringResource(R.string.troops_arrival),
                             color = Color.White,
                             fontSize = 18.sp,
                             fontFamily = FontFamily(Font(R.font.pixel_text_font_regular)),
                             style = TextStyle(
                                 shadow = Shadow(
                                     color = ym.g(),
                                     offset = Offset(0f, 5f),
                                     blurRadius = 0.0f
                                 )
                             )
                         )
                     }
                     LazyColumn(
                         modifier = Modifier
                             .padding(top = 10.dp)
                             .fillMaxSize(),
                         horizontalAlignment = Alignment.CenterHorizontally
                     ) {
                         // ShopLazyColumnContent receives the view model and skusClick and adds
                         // its rows to this LazyListScope.
                         ShopLazyColumnContent(viewModel, skusClick).populateItems(this)
                     }
                 }
                 // 加载UI
                LoadingUi(Modifier.fillMaxSize(), loading)
            }
            val closeButton = createRef()
            // close button
            te0.a(
                painter = painterResource(R.drawable.pixel_close_dialog),
                modifier = Modifier
                    .constrainAs(closeButton) {
                        end.linkTo(shopWindow.end)
                        // shopWindow's top is itself linked to logo.bottom, so both anchors are
                        // the same edge. The button is therefore centred on the window's top edge
                        // and straddles it, with its end aligned to the window's end.
                        linkTo(shopWindow.top, logo.bottom)
                    }
                    .size(25.dp)
                    .clickableScale {
                        // Only the caller's callback runs; no action is sent to the view model on
                        // close.
                        dismissCallback()
                    },
                contentScale = ContentScale.FillHeight
            )
        }

    }
}

// 加载请求失败的提示对话框 可以选择重试加载
@Composable
private fun ShopRetryDialog(state: State<yu1>, viewModel: ShopViewModel) {
    // Returns before emitting anything when error is null, so the dialog leaves composition as
    // soon as the state no longer carries an error.
    val errorInfo: xu1 = state.value.error ?: return
    val errorCode: Int? = errorInfo.code
    // Dismissing the dialog sends DismissDialogAction(null) to the view model.
    AndroidDialog(onDismissRequest = { viewModel.onAction(DismissDialogAction(null)) }) {
        // Starts at false with a target of true, so AnimatedVisibility fades the content in when
        // the dialog first shows. remember keeps the state across recompositions, so the fade is
        // not replayed.
        val visibleState: MutableTransitionState<Boolean> =
            remember { MutableTransitionState(false).apply { targetState = true } }
        AnimatedVisibility(
            visibleState = visibleState,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // Its confirm buys the failed good again, its close dismisses.
            RetryDialogVisibleContent(errorCode, viewModel, errorInfo, viewModel).Content(this)
        }
    }
}
