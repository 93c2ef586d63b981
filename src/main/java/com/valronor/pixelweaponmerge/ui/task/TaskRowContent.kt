// helpersHashCode is internal to constraintlayout-compose.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.valronor.pixelweaponmerge.ui.task

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.core.i42
import androidx.core.te0
import androidx.core.RetryButtonLabel
import androidx.core.y62
import androidx.core.ym
import com.valronor.pixelweaponmerge.R
import androidx.core.clickableScale
import androidx.core.BaseButton

/**
 * 弹窗的 ConstraintLayout 内容：背景框、标题、确认按钮和关闭图标。
 */
@Suppress("unused")
@OptIn(ExperimentalAnimationApi::class)
class TaskRowContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val code: Int?,
    private val animatedScope: AnimatedVisibilityScope,
    private val claimModel: TaskViewModel,
    private val item: i42,
    private val closeModel: TaskViewModel,
) : @Composable () -> Unit {
    /**
     * Must run inside a ConstraintLayout content lambda whose scope is the one passed in, as in
     * AnimatedDialogContent; it composes four children that all place themselves against one
     * container reference.
     */
    @Composable
    override fun invoke() {
        with(scope) {
            // The helper hash is saved before reset so the check at the end can tell whether this
            // pass changed the helpers.
            val helpersHashCode = this.helpersHashCode
            // Called before any createRef so the references in this pass start from a reset scope.
            reset()
            // The title, button and close icon all hang off this reference, and the container
            // itself is centered in the layout.
            val (container) = createRefs()
            // A 305 by 317dp spacer with a 1dp black border and 8 percent rounded corners forms
            // the card; it has no content, and the other children are laid over it.
            Spacer(
                Modifier
                    .size(width = 305.dp, height = 317.dp)
                    .border(1.dp, Color.Black, RoundedCornerShape(8))
                    .background(
                        color = ym.e(),
                        shape = RoundedCornerShape(8)
                    )
                    .constrainAs(container) { centerTo(parent) }
            )
            // Code 502 selects the lucky-code reward title; any other value, null included,
            // selects the mission-complete title.
            Text(
                text = stringResource(if (code == 502) R.string.lucky_code_reward else R.string.mission_complete),
                color = ym.q(),
                fontSize = 20.sp,
                textAlign = TextAlign.Center,
                modifier = with(animatedScope) {
                    // remember keyed on container reuses the constraint object while the reference
                    // stays the same; the title gets y62.a(100) and the button y62.a(200) as enter
                    // transitions.
                    Modifier
                        .constrainAs(createRef(), remember(container) { StartEndConstraint(container) })
                        .animateEnterExit(enter = y62.a(100))
                }
            )
            // A click claims through claimModel and then clears the state event, and the label
            // comes from RetryButtonLabel.content().
            BaseButton(
                width = 150.dp,
                height = 59.dp,
                modifier = with(animatedScope) {
                    Modifier
                        .constrainAs(createRef(), remember(container) { CenterBelowConstraint(container) })
                        .animateEnterExit(enter = y62.a(200))
                },
                onClick = ClaimAndResetHandler(
                    model = claimModel,
                    item = item
                ),
                content = RetryButtonLabel.content()
            )
            // constrainAs comes first in the chain, and size and click are added where the
            // modifier is used.
            val closeModifier = Modifier
                .constrainAs(createRef(), remember(container) { BottomEndConstraint(container) })
            // Tapping the 25dp icon clears the state event through closeModel without claiming.
            te0.a(
                painter = painterResource(R.drawable.ic_dialog_close),
                modifier = closeModifier.size(25.dp).clickableScale(onClick = CloseActionHandler(closeModel)),
                contentScale = ContentScale.FillHeight
            )
            // The callback runs only when this pass changed the helper hash; AnimatedDialogContent
            // passes an empty lambda, so there nothing happens.
            if (helpersHashCode != this.helpersHashCode) {
                onHelpersChanged()
            }
        }
    }
}
