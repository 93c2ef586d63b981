// helpersHashCode is internal to constraintlayout-compose.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.valronor.pixelweaponmerge.ui.shop

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.core.BaseButton
import androidx.core.te0

import com.valronor.pixelweaponmerge.R
import com.valronor.pixelweaponmerge.http.bean.shop.ShopSku
import androidx.core.AutoSizeStrokeText
import androidx.core.ra2

/**
 * Composable content for one shop row inside an existing ConstraintLayoutScope: an icon on the
 * left, a count text in the middle and, for use types 1 to 3, a price button on the right; sku
 * drives everything that is shown, while a click hands sku2 to onSkuClick.
 */
class ShopItemLayout(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val painter: Painter,
    private val sku: ShopSku,
    private val enabledDerivedState: State<Boolean>,
    private val sku2: ShopSku,
    private val onSkuClick: (ShopSku) -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        scope.apply {
            // Saved before reset() so that the check at the end can compare this pass's helper
            // state against the previous pass.
            val previousHelpersHashCode = helpersHashCode
            reset()
            val (source, target) = scope.createRefs()
            te0.a(
                painter,
                Modifier
                    .width(
                        when (sku.goodsUseType) {
                            // Icon width depends on the use type; any type other than 1, 2 or 3
                            // gets 18.dp, the same as type 1.
                            2 -> 17.dp
                            1 -> 18.dp
                            3 -> 16.dp
                            else -> 18.dp
                        }
                    )
                    .constrainAs(source) { start.linkTo(parent.start, 15.dp); centerVerticallyTo(parent) },
                contentScale = ContentScale.FillWidth
            )
            val count = when (sku.goodsType) {
                // Types 1 and 2 show a bare count, for example +5. Other types format goodsNum
                // with ra2.format and add the quantity label.
                1, 2 -> "+${sku.goodsNum}"
                else -> "+${ra2.format(sku.goodsNum.toDouble())} ${stringResource(R.string.quantity)}"
            }
            // Reading the state's value during composition subscribes this composable to it, so
            // when enabled flips the row recomposes and the remember key below changes.
            val enabled = enabledDerivedState.value
            // The drawable is recomputed only when enabled changes. Types 2 and 3 share the same
            // button image. Type 1 shows tag_2 while enabled and tag_1 otherwise. Any other type
            // gives null, which suppresses the button.
            val backgroundResId = remember(enabled) {
                when (sku.goodsUseType) {
                    2 -> R.drawable.img_ykj_btn
                    1 -> {
                        if (enabledDerivedState.value) {
                            R.drawable.img_widget_number_tag_2
                        } else {
                            R.drawable.img_widget_number_tag_1
                        }
                    }

                    3 -> R.drawable.img_ykj_btn
                    else -> null
                }
            }
            AutoSizeStrokeText(
                count,
                Modifier.constrainAs(createRef()) {
                    // Fills the space between the icon and the button: measured at a wrapped width,
                    // first far too narrow, AutoSizeStrokeText never stops shrinking the text.
                    linkTo(source.end, target.start, startMargin = 8.dp, endMargin = 5.dp, bias = 0f)
                    width = Dimension.fillToConstraints
                    centerVerticallyTo(parent)
                },
                fontSize = 16.sp,
                textAlign = TextAlign.Start
            )
            // When there is no background, no button is drawn for the row; the icon and the count
            // text are still shown.
            if (backgroundResId != null) {
                BaseButton(
                    modifier = Modifier.constrainAs(target) { end.linkTo(parent.end, 15.dp); centerVerticallyTo(parent) },
                    backgroundResId,
                    83.dp,
                    35.dp,
                    sku.goodsUseType == 1,
                    onClick = { if (enabledDerivedState.value) onSkuClick(sku2) }
                ) {
                    // Only types 1, 2 and 3 reach this point, since every other type returns null
                    // above. Types 2 and 3 show an icon followed by goodsPrice. Type 1 shows price
                    // over current count, for example goodsPrice 3 and currentVodNum 1 render as
                    // "3/1".
                    when(sku.goodsUseType) {
                        2 -> {
                            te0.a(painterResource(R.drawable.img_zshi_icon_1), Modifier.padding(end = 5.dp).width(17.dp), contentScale = ContentScale.FillWidth)
                            AutoSizeStrokeText(sku.goodsPrice.toString(), fontSize = 12.sp)
                        }
                        3 -> {
                            te0.a(painterResource(R.drawable.img_jinbi_icon_1), Modifier.padding(end = 5.dp).width(16.dp), contentScale = ContentScale.FillWidth)
                            AutoSizeStrokeText(sku.goodsPrice.toString(), fontSize = 12.sp)
                        }
                        1 -> AutoSizeStrokeText("${sku.goodsPrice}/${sku.currentVodNum}", fontSize = 12.sp)
                    }
                }
            }
            // Helpers added or removed during this pass need a new layout
            if (helpersHashCode != previousHelpersHashCode) {
                onHelpersChanged()
            }
        }
    }

}
