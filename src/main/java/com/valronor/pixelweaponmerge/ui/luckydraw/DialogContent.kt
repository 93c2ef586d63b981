/*
 * Composes the lucky-draw dialog inside a ConstraintLayout. A centred content background anchors
 * the title, the wheel box and the ribbons. The title anchors the close icon, and the wheel box
 * anchors the gift and the draw button. The wheel's items come from the view model and its
 * graphics layer from animatable. The button's image and click action depend on isRecycled, and a
 * retry dialog is added whenever the view model's dialog state asks for it.
 */
package com.valronor.pixelweaponmerge.ui.luckydraw

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.core.te0
import androidx.core.y62

import com.valronor.pixelweaponmerge.R
import com.valronor.pixelweaponmerge.base.compose.window.AndroidDialog
import androidx.core.clickableScale
import androidx.core.paintFullBounds
import androidx.core.BaseButton

/**
 * Builds the lucky-draw dialog's children in a ConstraintLayout scope (ConstraintLayout resets the
 * scope before and re-measures after, when its helpers change). Each child's enter animation comes
 * from visibilityScope.
 */
class DialogContent(
    private val constraintScope: ConstraintLayoutScope,
    private val visibilityScope: AnimatedVisibilityScope,
    private val isRecycled: State<Boolean>,
    private val viewModel: LuckyDrawViewModel,
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val context: Context,
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Both scopes are opened so that constrainAs from the layout scope and animateEnterExit
        // from the visibility scope resolve as modifiers in every child below.
        with(constraintScope) {
            with(visibilityScope) {
                // Go by use, not by name: iconTitleRef is the content background,
                // bottomLeftViewRef the title, iconTitleImgRef the close icon, boxExtraRef the
                // wheel box and viewRef the draw button.
                val (iconTitleRef, iconTitleImgRef, viewRef, boxExtraRef, bottomLeftViewRef) = createRefs()

                val titlePainter = painterResource(R.drawable.ranking_btn_bg)
                val titleModifier = Modifier.size(310.dp, 73.dp)
                // Keyed on the ref, so the same constraint instance is reused across
                // recompositions and is rebuilt only if the ref object changes.
                val titleConstraint = remember(iconTitleRef) { BelowRefConstraint(iconTitleRef) }
                te0.a(
                    titlePainter,
                    titleModifier
                        .constrainAs(bottomLeftViewRef, titleConstraint)
                        .animateEnterExit(enter = y62.a(50)),
                )

                te0.a(
                    painterResource(R.drawable.ranking_conent_bg),
                    Modifier.size(351.dp, 359.dp)
                        .constrainAs(iconTitleRef, CenterInParentConstraint)
                        .animateEnterExit(enter = y62.a(50)),
                )

                // The padding comes before constrainAs, so it is part of the box's constrained
                // bounds: wrapping the 302dp wheel, the box measures 302 x 312dp, and the centred
                // wheel sits 5dp above the box's centre.
                val boxPaddingModifier = Modifier.padding(bottom = 10.dp)
                val boxConstraint = remember(iconTitleRef) { CenterOnRefConstraint(iconTitleRef) }
                val boxModifier = boxPaddingModifier
                    .constrainAs(boxExtraRef, boxConstraint)
                    .animateEnterExit(enter = y62.a(100))
                Box(modifier = boxModifier) {
                    // The wheel is a 302dp square with the box drawable painted over its full
                    // bounds, and its graphics layer is configured by a block built from
                    // animatable.
                    val wheelModifier = Modifier.size(302.dp).paintFullBounds(painterResource(R.drawable.box))
                        .graphicsLayer(RotationLayerBlock(animatable))
                        .align(Alignment.Center)
                    Box(modifier = wheelModifier) {
                        // Called in this order, so whatever DrawImg emits is drawn above the
                        // text.
                        DrawText(viewModel.itemsState().value.items)
                        DrawImg(context, viewModel.itemsState().value.items)
                    }
                }

                val giftPainter = painterResource(R.drawable.gift)
                val giftModifier = Modifier.size(85.dp, 87.dp)
                // createRef adds refs beyond the five destructured above; the gift is placed
                // against the wheel box, not the content background.
                val giftRef = createRef()
                val giftConstraint = remember(boxExtraRef) { CenterOnRefConstraintAlt(boxExtraRef) }
                te0.a(
                    giftPainter,
                    giftModifier
                        .constrainAs(giftRef, giftConstraint)
                        .animateEnterExit(enter = y62.a(100)),
                )

                val ribbonsPainter = painterResource(R.drawable.ribbons)
                val ribbonsRef = createRef()
                val ribbonsConstraint = remember(iconTitleRef) { AboveRefConstraint(iconTitleRef) }
                te0.a(
                    ribbonsPainter,
                    Modifier
                        .constrainAs(ribbonsRef, ribbonsConstraint)
                        .size(54.dp, 92.dp)
                        .animateEnterExit(enter = y62.a(100)),
                )

                // The close icon is constrained to the title element, so moving the title also
                // moves the close icon.
                val closeConstraint = remember(bottomLeftViewRef) { BelowEndConstraint(bottomLeftViewRef) }
                val closeModifier = Modifier
                    .constrainAs(iconTitleImgRef, closeConstraint)
                    .animateEnterExit(enter = y62.a(600))
                val closePainter = painterResource(R.drawable.icon_close)
                val fillHeight = ContentScale.FillHeight
                // The 25dp icon scales with FillHeight, and its click goes through ClickForwarder
                // to the onClick passed into this class.
                te0.a(
                    closePainter,
                    closeModifier.size(25.dp).clickableScale(onClick = ClickForwarder(onClick)),
                    contentScale = fillHeight,
                )

                // The draw button sits below the wheel box, 40% of the way down the space between
                // the box and the parent's bottom.
                val buttonConstraint = remember(boxExtraRef) { BottomCenterConstraint(boxExtraRef) }
                // Reading isRecycled.value here switches the image between serve_text and
                // serving_text when that state changes; OnDrawClickListener receives the same
                // state, context and view model.
                BaseButton(
                    modifier = Modifier
                        .constrainAs(viewRef, buttonConstraint)
                        .animateEnterExit(enter = y62.a(150)),
                    imageRes = if (isRecycled.value) R.drawable.serve_text else R.drawable.serving_text,
                    longerShadow = true,
                    onClick = OnDrawClickListener(isRecycled, context, viewModel),
                    content = { ButtonLabelContent(viewModel) },
                )

                // The retry dialog is composed only while it is shown. Dismissing it sends
                // ChangeRecycleState(false).
                if (viewModel.dialogState.value.show) {
                    // The dialog state's code is passed on as the retry count, and the view model
                    // is passed as both the second and the third argument.
                    val retryCount = viewModel.dialogState.value.code
                    AndroidDialog(
                        onDismissRequest = DismissOnClose(viewModel),
                        content = { RetryDialogHost(retryCount, viewModel, viewModel) },
                    )
                }
            }
        }
    }
}
