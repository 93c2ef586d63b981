/*
 * Lays out the publicity screen inside a ConstraintLayout scope supplied by the caller. A banner
 * anchors a title box, a close control and a centred tip text. A PublicityContent area sits below
 * the tip text, and a row of two buttons sits below that area, so each element is constrained to
 * the one above it. The tutorial step decides whether the close control reacts to taps and whether
 * the finger marker (step 11) or the PublicityTutorial overlay (steps 9–10) appears. Children
 * composed later are drawn above earlier ones.
 */
package com.valronor.pixelweaponmerge.ui.publicity

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.core.LoadingUi
import androidx.core.x80
import com.valronor.pixelweaponmerge.R
import androidx.core.AutoSizeStrokeText
import androidx.core.clickableScale
import androidx.core.te0
import androidx.core.ym
import androidx.core.y62
import androidx.core.BaseButton

/**
 * The scope and animatedVisibilityScope must belong to the ConstraintLayout and AnimatedVisibility
 * that are composing this content, because constrainAs and animateEnterExit only work inside them.
 */
class PublicityScreenContent(
    private val scope: ConstraintLayoutScope,
    private val animatedVisibilityScope: AnimatedVisibilityScope,
    private val model: PublicityViewModel,
    private val state: State<x80>,
    private val onContinue: () -> Unit,
    private val showAdIcon: Boolean,
    private val context: Context,
) {
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke() {
        // Resets the scope's reference counter so that createRefs and each createRef below return
        // the same references on every recomposition instead of new ones. It must run before any
        // reference is created.
        scope.reset()

        // Later constraints reuse these named refs. The banner anchors four elements, promoText
        // anchors progressArea, progressArea anchors buttons, and buttons anchors the tutorial
        // finger.
        val (banner, buttons, promoText, progressArea) = scope.createRefs()

        te0.a(
            painter = painterResource(R.drawable.bg_publicity_banner),
            modifier = with(scope) {
                Modifier.size(width = 314.dp, height = 431.dp).constrainAs(banner, PublicityCenterParentConstraint)
            }
        )

        Box(
            modifier = with(scope) {
                // Each constraint object is remembered with its anchor ref as the key. The same
                // instance is then reused across recompositions until that ref changes.
                Modifier.size(width = 262.dp, height = 30.dp)
                    .constrainAs(createRef(), remember(banner) { PublicityCenterBelowConstraint(banner) })
            },
            contentAlignment = Alignment.TopStart
        ) {
            AutoSizeStrokeText(
                text = stringResource(R.string.content_title_publicity),
                modifier = Modifier.align(Alignment.BottomCenter),
                fontSize = 26.sp
            )
        }

        // The close control ignores taps while tutorialStep is 11, so onContinue fires only at
        // other steps. animateEnterExit wraps the constrained modifier, and size and click
        // handling are added after it.
        te0.a(
            painter = painterResource(R.drawable.iv_close),
            contentScale = ContentScale.FillHeight,
            modifier = with(animatedVisibilityScope) {
                with(scope) {
                    Modifier.constrainAs(createRef(), remember(banner) { PublicityBottomEndConstraint(banner) })
                }.animateEnterExit(enter = y62.a(800))
            }
                .size(25.dp)
                .clickableScale { if (state.value.tutorialStep != 11) onContinue() }
        )

        Text(
            text = stringResource(R.string.content_tip_publicity),
            modifier = with(scope) {
                Modifier.padding(horizontal = 25.dp)
                    .constrainAs(promoText, remember(banner) { PublicityFillWidthConstraint(banner) })
            },
            color = ym.s(),
            fontSize = 20.sp,
            textAlign = TextAlign.Center,
            style = LocalTextStyle.current.copy(
                shadow = Shadow(ym.g(), Offset(0f, 5f), 0f)
            )
        )

        // progressArea is constrained to promoText rather than to the banner, so its position, and
        // the position of the buttons below it, depends on where the tip text ends.
        PublicityContent(
            modifier = with(animatedVisibilityScope) {
                with(scope) {
                    Modifier.constrainAs(progressArea, remember(promoText) { PublicityBelowBannerConstraint(promoText) })
                }.animateEnterExit(enter = y62.a(100))
            },
            model = model
        )

        Row(
            modifier = with(animatedVisibilityScope) {
                with(scope) {
                    Modifier.constrainAs(buttons, remember(progressArea) { PublicityCenterOffsetConstraint(progressArea) })
                }.animateEnterExit(enter = y62.a(300))
            },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The click action is a PublicityDiamondPurchaseAction over model and state and is
            // rebuilt on each composition. The label comes from PublicityDiamondCountLabel(model),
            // called with the content lambda's receiver.
            BaseButton(
                onClick = PublicityDiamondPurchaseAction(model, state),
                width = 103.dp,
                height = 43.dp,
                content = { PublicityDiamondCountLabel(model)(this) }
            )
            Spacer(modifier = Modifier.width(30.dp))
            // The background is bg_btn_1 when showAdIcon is true and bg_btn_2 otherwise. A click
            // runs PublicityAdWatchAction with model and context.
            BaseButton(
                onClick = PublicityAdWatchAction(model, context),
                imageRes = if (showAdIcon) {
                    R.drawable.bg_btn_1
                } else {
                    R.drawable.bg_btn_2
                },
                width = 103.dp,
                height = 43.dp,
                longerShadow = true,
                content = { PublicityProgressLabel(model)(this) }
            )
        }

        // Composed after the buttons and only at tutorial step 11, so it is drawn above them.
        if (state.value.tutorialStep == 11) {
            // The finger points at the diamond button.
            te0.a(
                painterResource(R.drawable.icon_finger),
                with(scope) { Modifier.size(36.dp).constrainAs(createRef(), remember(buttons) { PublicityTopStartConstraint(buttons) }) }
            )
        }

        // At steps 9 and 10, PublicityTutorial is composed without a constraint ref and fills the
        // layout, so it covers everything composed before it.
        if (state.value.tutorialStep == 9 || state.value.tutorialStep == 10) {
            PublicityTutorial(modifier = Modifier.fillMaxSize(), state = state)
        }

        // LoadingUi is composed last and centred on the banner through its own ref. It draws above
        // all other children whenever model.uiState.value.g() returns true.
        if (model.uiState.value.g()) {
            LoadingUi(modifier = with(scope) { Modifier.constrainAs(createRef(), remember(banner) { PublicityCenterConstraint(banner) }) })
        }
    }
}
