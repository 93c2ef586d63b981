// helpersHashCode is internal to constraintlayout-compose.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.valronor.pixelweaponmerge.ui.shop

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.core.te0
import androidx.core.RetryButtonLabel
import androidx.core.xu1
import androidx.core.y62
import androidx.core.ym
import com.valronor.pixelweaponmerge.R
import androidx.core.clickableScale
import androidx.core.BaseButton

/**
 * Builds a shop result dialog inside a caller-owned ConstraintLayoutScope, so every child is
 * placed relative to one shared background box. The caller's onHelpersChanged runs only when this
 * composition left the scope's helpers different from how it found them.
 */
class ShopDialogContent(
    private val constraints: ConstraintLayoutScope,
    private val index: Int,
    private val onHelpersChanged: () -> Unit,
    private val flags: Int,
    private val code: Int?,
    private val visibilityScope: AnimatedVisibilityScope,
    private val viewModel: ShopViewModel,
    private val selection: xu1,
    private val dismissModel: ShopViewModel
) {
    @androidx.compose.runtime.Composable
    fun Content() {
        // The helpers hash is captured before reset and compared again at the end. This detects
        // whether this pass produced different helpers.
        val layoutId = constraints.helpersHashCode
        // The scope is reset before any refs are created, so the refs below are issued anew on
        // every recomposition instead of building on those from the previous pass.
        constraints.reset()

        val (backGround) = constraints.createRefs()

        // The background box is a 305 by 317 dp Spacer centred in the parent.
        // RoundedCornerShape(8) is given in percent, so its border and fill have corners rounded
        // at 8 percent. The message, button and icon all anchor to this box.
        Spacer(
            modifier = with(constraints) {
                Modifier
                    .size(305.dp, 317.dp)
                    .border(
                        1.dp,
                        Color.Black,
                        RoundedCornerShape(8)
                    )
                    .background(ym.e(),
                        RoundedCornerShape(8))
                    .constrainAs(backGround) { centerTo(parent) }
            }
        )

        // Only a code of exactly 502 selects the lack-of-resources text. A null code, or any other
        // value such as 404, shows the bought text.
        val isError = code != null && code == 502
        val message =
            stringResource(if (isError) R.string.error_lack_of_resources else R.string.error_bought)
        val textColor = ym.q()
        val fontSize = 20.sp
        val alignment = TextAlign.Center
        val errMsg = constraints.createRef()
        // The message is linked to both sides of the box with 20 dp margins and uses
        // fillToConstraints, so its width is the box width minus 40 dp (265 dp). It is centred
        // vertically on the box and enters with the y62.a(100) transition.
        Text(
            text = message,
            modifier = with(visibilityScope) {
                with(constraints) {
                    Modifier.constrainAs(errMsg) {
                        linkTo(
                            start = backGround.start,
                            end = backGround.end,
                            startMargin = 20.dp,
                            endMargin = 20.dp,
                            bias = 0.5f
                        )
                        width = Dimension.fillToConstraints
                        centerVerticallyTo(other = backGround)
                    }
                }.animateEnterExit(
                    enter = y62.a(100)
                )
            },
            color = textColor,
            fontSize = fontSize,
            textAlign = alignment
        )

        // The confirm handler sends the buy action for the selected sku first, then a dismiss with
        // no errors, both on viewModel.
        val centerChain: () -> Unit = {
            viewModel.onAction(
                action = ShopAction.BuySkuAction(
                    selection.sku
                )
            )
            viewModel.onAction(
                action = ShopAction.DismissDialogAction(errors = null)
            )
        }

        val btnConfirm = constraints.createRef()
        // The button's top sits 20 dp below the box bottom. It is centred horizontally on the
        // parent, not on the box, and its enter transition takes 200 where the message's takes
        // 100.
        BaseButton(
            modifier = with(visibilityScope) {
                with(constraints) {
                    Modifier.constrainAs(btnConfirm) {
                        centerHorizontallyTo(parent)
                        top.linkTo(
                            anchor = backGround.bottom,
                            margin = 20.dp
                        )
                    }
                }.animateEnterExit(
                    enter = y62.a(200)
                )
            },
            width = 150.dp,
            height = 59.dp,
            onClick = centerChain,
            content = RetryButtonLabel.content()
        )

        // The icon's ref is created inline because nothing else links to it. Its bottom sits 5 dp
        // above the box top and its end 5 dp inside the box's end edge, placing it just above the
        // top-right corner.
        val modifier = with(constraints) {
            Modifier.constrainAs(createRef()) {
                bottom.linkTo(
                    anchor = backGround.top,
                    margin = 5.dp
                )
                end.linkTo(
                    anchor = backGround.end,
                    margin = 5.dp
                )
            }
        }
        val iconRes = painterResource(R.drawable.ic_danger)
        // The icon is 25 dp and scaled to fill its height. Tapping it only sends a dismiss through
        // dismissModel and never triggers a buy.
        te0.a(
            iconRes,
            modifier.size(25.dp).clickableScale(onClick = {
                    dismissModel.onAction(action = ShopAction.DismissDialogAction(errors = null))
                }),
            contentScale = ContentScale.FillHeight
        )

        // Lets the layout re-measure when the helpers changed during this composition.
        if (constraints.helpersHashCode != layoutId) {
            onHelpersChanged()
        }
    }
}
