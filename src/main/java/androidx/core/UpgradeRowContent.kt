/*
 * Draws a rounded panel inside the caller's ConstraintLayout, with a centered message, a button
 * below it and a close icon above its top-right corner, all placed against the background Spacer's
 * reference. It must be invoked within that ConstraintLayout's content, because scope supplies
 * createRef and constrainAs. It must also be inside an AnimatedVisibility block whose scope is
 * animatedScope. The message depends on errorCode, the button's action depends on upgradeState's
 * errorSource and level, and the close icon dispatches DismissAction to GameStore.
 */
package androidx.core

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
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
import com.valronor.pixelweaponmerge.ui.game.GameAction
import com.valronor.pixelweaponmerge.ui.game.GameStore

class UpgradeRowContent(
    val scope: ConstraintLayoutScope,
    val errorCode: Int?,
    val animatedScope: AnimatedVisibilityScope,
    val upgradeState: State<ag>
) {

    @Composable
    operator fun invoke() {
        with(scope) {
            // The Spacer only draws the panel, and the other elements position themselves from its
            // reference. The border and the fill share RoundedCornerShape(8), an 8 percent corner
            // radius, so the outline follows the filled corners.
            val (background) = createRefs()
            Spacer(
                modifier = Modifier
                    .size(305.dp, 317.dp)
                    .border(1.dp, Color.Black, RoundedCornerShape(8))
                    .background(ym.e(), RoundedCornerShape(8))
                    .constrainAs(background) { centerTo(parent) }
            )

            val title = createRef()
            Text(
                text = stringResource(if (errorCode != 502) 2131886377 else 2131886269),
                modifier = with(animatedScope) {
                    // Only the title and the button get their own enter transitions, y62.a(100)
                    // and y62.a(200). The panel and the close icon have no animateEnterExit
                    // modifier.
                    Modifier
                        .constrainAs(title) {
                            // The start and end links with 20dp margins, together with
                            // fillToConstraints, make the text 40dp narrower than the 305dp panel,
                            // so 265dp wide, and long messages wrap inside it.
                            linkTo(background.start, background.end, startMargin = 20.dp, endMargin = 20.dp)
                            width = Dimension.fillToConstraints
                            centerVerticallyTo(background)
                        }
                        .animateEnterExit(enter = y62.a(100))
                },
                color = ym.q(),
                fontSize = 20.sp,
                textAlign = TextAlign.Center
            )

            val button = createRef()
            BaseButton(
                modifier = with(animatedScope) {
                    Modifier
                        .constrainAs(button) {
                            centerHorizontallyTo(parent)
                            // The button is centered on the layout's parent rather than on the
                            // panel, and it sits 20dp below the panel's bottom edge.
                            top.linkTo(background.bottom, 20.dp)
                        }
                        .animateEnterExit(enter = y62.a(200))
                },
                width = 150.dp,
                height = 59.dp,
                // Sends the failed request again: 1 the level's reward, 2 its double.
                onClick = {
                    when (upgradeState.value.errorSource) {
                        // errorSource and level are read when the click happens, not at
                        // composition. Any errorSource other than 1 or 2 matches no branch, so the
                        // click does nothing.
                        1 -> GameStore.dispatch(GameAction.LevelUpReward(upgradeState.value.level))
                        2 -> GameStore.dispatch(GameAction.CloseAction.INSTANCE)
                    }
                },
                content = RetryButtonLabel.content()
            )

            val close = createRef()
            // The icon's bottom sits 5dp above the panel's top and its end 5dp in from the panel's
            // end, so it floats just above the top-right corner.
            val closeModifier = Modifier.constrainAs(close) {
                bottom.linkTo(background.top, 5.dp)
                end.linkTo(background.end, 5.dp)
            }
            // A tap on the icon dispatches DismissAction, the same action that ConfirmClickHandler
            // sends.
            te0.a(
                painter = painterResource(2131231513),
                modifier = closeModifier
                    .size(25.dp)
                    .clickableScale(onClick = { GameStore.dispatch(GameAction.DismissAction.INSTANCE) }),
                contentScale = ContentScale.FillHeight
            )
        }
    }
}
