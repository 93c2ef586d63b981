/*
 * Shows a modal dialog where the user activates an advanced feature and sees the outcome.
 * ActivatingAdvancedDialog gets a view model, sends it Init once, maps the model's outcome to a
 * title string through derivedStateOf, and hands states and lambdas to ActivatingAdvancedUI.
 * ActivatingAdvancedUI fades in a panel holding the title, a requirement row, a bottom button and
 * a close icon. On each tap it decides whether the row's button activates or shakes.
 * ActivationItem draws that row, showing either a loading image or the tappable button shifted
 * sideways by the shake offset, and reads the values it receives as State objects and lambdas
 * itself.
 */
package com.valronor.pixelweaponmerge.ui.activation

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import com.valronor.pixelweaponmerge.R
import com.valronor.pixelweaponmerge.base.compose.window.AndroidDialog
import androidx.core.ym
import androidx.core.BaseButton
import androidx.core.cc2
import androidx.core.clickableNoIndication
import androidx.core.clickableScale
import androidx.core.paintFullBounds
import androidx.core.AutoSizeStrokeText
import androidx.core.te0
import kotlinx.coroutines.flow.drop
import androidx.core.AutoSizeStrokeText as PixelText
import androidx.core.te0.a as PixelImage
import androidx.core.AutoSizeStrokeText as PixelStyledText

/**
 * The title is built inside a derivedStateOf lambda, where composable calls such as stringResource
 * are not allowed, so context supplies getString instead. Both dismissing the dialog and the close
 * icon end in onDismissCallback.
 */
@Composable
fun ActivatingAdvancedDialog(
    model: AdvancedViewModel = hiltViewModel<AdvancedViewModel>(),
    openWebView: (String) -> Unit,
    context: Context = LocalContext.current,
    onDismissCallback: () -> Unit
) {
    // Keyed on the callback, so the same lambda instance is kept across recompositions until a new
    // callback is passed.
    val handleDismiss = remember(onDismissCallback) { { onDismissCallback() } }
    AndroidDialog(onDismissRequest = handleDismiss) {
        // The Unit key sends Init once when this content enters composition; recompositions do not
        // resend it, but reopening the dialog does.
        LaunchedEffect(key1 = Unit) {
            model.handleAction(AdvancedAction.Init)
        }
        // Starting at false with a target of true makes AnimatedVisibility play fadeIn on first
        // show instead of appearing already visible.
        val visibleState = remember { MutableTransitionState(false).apply { targetState = true } }

        // Read during composition, so the remember below builds a new derived state whenever this
        // info object is no longer equal to the previous one.
        val activInfo = model.getActivationStateView().value.activationInfo
        val activationState = remember(activInfo) {
            derivedStateOf {
                // The string is rebuilt when a snapshot state read inside changes, and readers
                // recompose only when the text differs; for example ADVANCED_PENDING yields the
                // loading text, and ADVANCED_ACTIVATED yields the success text with the awards
                // filled in.
                when (model.advancedOutcomeStamp.value) {
                    OutcomeEnum.ADVANCED_ACTIVATED -> {
                        // A null awardsDeclares is passed to the format as an empty string.
                        context.getString(
                            R.string.txt_activation_success,
                            model.getActivationStateView().value.activationInfo.awardsDeclares ?: ""
                        )
                    }

                    OutcomeEnum.ADVANCED_PENDING -> {
                        context.getString(R.string.dialog_activation_loading)
                    }

                    OutcomeEnum.ADVANCED_INSUFFICIENT_FUNDS -> {
                        context.getString(R.string.promptText)
                    }

                    else -> {
                        // Every outcome not matched above (activating, or none) shows the un-activated title.
                        context.getString(R.string.dialog_title_advanced_un_activation)
                    }
                }
            }
        }

        // Whether advanced was activated or asked for: the button then gives way to the activated icon.
        val isLoading = cc2.advanced
        // Kept as a State and read only inside ActivatingAdvancedUI's showActivation.
        val canActivateStateView = model.getCanActivateStateView()
        val handleClose = remember(onDismissCallback) { { onDismissCallback() } }
        // Arguments are positional up to onClick, and onDismiss, onActivate and onClose share one
        // type, so reordering them still compiles but swaps behaviour. The isActivating lambda is
        // true for ADVANCED_ACTIVATING and ADVANCED_PENDING.
        ActivatingAdvancedUI(
            visibleState,
            { model.advancedOutcomeStamp.value == OutcomeEnum.ADVANCED_ACTIVATING || model.advancedOutcomeStamp.value == OutcomeEnum.ADVANCED_PENDING },
            isLoading,
            canActivateStateView,
            activationState,
            onDismissCallback,
            AdvancedConditionalAction(model, openWebView),
            handleClose,
            onClick = {},
            requirementText = AdvancedLuckyDrawText(model, context),
            isBusy = AdvancedEnabledCheck(model)
        )
    }
}

/**
 * Holds no model: everything arrives as state holders and lambdas, and only the shake flag and its
 * animation are owned here.
 */
@Composable
fun ActivatingAdvancedUI(
    visibleState: MutableTransitionState<Boolean>,
    isActivating: () -> Boolean,
    isLoading: State<Boolean>,
    canActivateState: State<Boolean>,
    activationState: State<String>,
    onDismiss: () -> Unit,
    onActivate: () -> Unit,
    onClose: () -> Unit,
    onClick: () -> Unit,
    requirementText: () -> String,
    isBusy: () -> Boolean
) {
    // Recomputed only when one of the three inputs changes. Activation is offered only when not
    // activating, not yet activated and the model allows it.
    val showActivation by remember {
        // Because remember has no keys, the lambda and states captured on first composition are
        // the ones read for as long as this composable stays.
        derivedStateOf {
            !isActivating() && !isLoading.value && canActivateState.value
        }
    }
    // Only changes of this flag matter, not its value; each flip is one shake request.
    var shakeTrigger by remember { mutableStateOf(false) }

    // The offset is animated in Dp through the Dp vector converter and rests at 0.dp.
    val shakeOffset = remember { Animatable(0.dp, Dp.VectorConverter) }
    // Each flip of the trigger after the first value shakes the button once and brings it back to rest.
    LaunchedEffect(Unit) {
        // snapshotFlow emits the current value on collection, and drop(1) discards it so opening
        // the dialog does not shake; collect runs one animateTo at a time.
        snapshotFlow { shakeTrigger }.drop(1).collect {
            // Traced over 300 ms: 0.dp at 0, 8.dp at 50, -8.dp at 150, 4.dp at 225, and back to
            // 0.dp at 300.
            shakeOffset.animateTo(0.dp, keyframes { durationMillis = 300; 8.dp at 50; (-8).dp at 150; 4.dp at 225 })
        }
    }
    // Exposes the Animatable's value as State<Dp>; ActivationItem reads it inside graphicsLayer,
    // so each frame updates only the layer, not composition.
    val shakeOffsetValue =
        remember {
            derivedStateOf { shakeOffset.value }
        }

    AnimatedVisibility(visibleState, enter = fadeIn(), exit = fadeOut()) {
        // The backdrop is drawn at 0.9 alpha, and taps on it are consumed with no ripple and go to
        // onClick.
        Column(
            modifier = Modifier
                .background(SolidColor(ym.c()), alpha = 0.9f)
                .clickableNoIndication(onClick = onClick),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ConstraintLayout(Modifier.fillMaxSize()) {
                // Two destructured createRefs calls give five references: title, requirement row,
                // panel, bottom button and close icon.
                val (advResultTextPos, btnPos) = createRefs()
                val (panel, back, close) = createRefs()
                // The panel image is the anchor that the title, bottom button and close icon are
                // constrained to.
                te0.a(painterResource(R.drawable.icon_common_dialog_bg), Modifier.size(314.dp, 431.dp).constrainAs(panel, CenterInParentConstraint))

                // The title names the outcome, at the top of the panel.
                PixelText(
                    activationState.value,
                    Modifier.constrainAs(advResultTextPos, TopAlignConstraint(panel)).padding(top = 20.dp),
                    fontSize = 19.2.sp
                )

                // Positioned relative to the title reference rather than the panel.
                ActivationItem(
                    modifier = Modifier.constrainAs(btnPos, BelowTitleConstraint(advResultTextPos)),
                    text = requirementText,
                    isLoading = isLoading,
                    shakeOffset = shakeOffsetValue,
                    onClick = {
                        if (showActivation) {
                            // Called only when showActivation is true at the moment of the tap.
                            onActivate()
                        } else {
                            // Reached when showActivation is false at tap time, for example while
                            // activating or when the model disallows it; flipping the flag plays
                            // one shake.
                            shakeTrigger = !shakeTrigger
                        }
                    }
                )

                // The bottom button dismisses through onDismiss, and its content receives the
                // isBusy lambda unevaluated.
                BaseButton(Modifier.constrainAs(back, BottomAlignConstraint(panel)), onClick = onDismiss) { BaseButtonContent(isBusy) }
                // The 25 dp close icon is constrained against the panel, and taps on it call
                // onClose.
                te0.a(
                    painterResource(R.drawable.icon_close_button),
                    Modifier.size(25.dp).constrainAs(close, BelowAndEndAlignConstraint(panel, panel)).clickableScale(onClick = onClose)
                )
            }
        }
    }
}

/**
 * Takes the same parameters and builds the same layout as ActivationItem below; a change to one is
 * not carried into the other.
 */
@Composable
fun ActivationItem2(
    modifier: Modifier,
    text: () -> String,
    isLoading: State<Boolean>,
    shakeOffset: State<Dp>,
    onClick: () -> Unit
) {
    // A fixed 243 by 63 dp row with a painter applied to its full bounds.
    ConstraintLayout(
        modifier
            .size(243.dp, 63.dp)
            .paintFullBounds(painterResource(2131231530))
    ) {
        // buttonRef is made first so the text's end can link to it, while the text uses an
        // anonymous createRef.
        val (buttonRef) = createRefs()
        PixelText(
            text(),
            Modifier.constrainAs(createRef()) {
                // The text spans from the row start to the button's start and is centred
                // vertically.
                start.linkTo(parent.start)
                end.linkTo(buttonRef.start)
                centerVerticallyTo(parent)
            },
            fontSize = 12.8.sp
        )
        // A 68 dp slot at the row end holds either the loading image or the button.
        Box(
            modifier = Modifier
                .width(68.dp)
                .constrainAs(buttonRef) {
                    end.linkTo(parent.end)
                    centerVerticallyTo(parent)
                },
            contentAlignment = Alignment.Center
        ) {
            // While loading, the image replaces the button, so there is no click target and
            // onClick cannot fire.
            if (isLoading.value) {
                PixelImage(
                    painterResource(2131230981),
                    Modifier.size(40.dp, 32.dp)
                )
            } else {
                val buttonText = stringResource(2131886113)
                // graphicsLayer comes first, so translationX moves the drawing of the whole sized,
                // clickable, painted box while its layout slot stays put.
                Box(
                    modifier = Modifier
                        .graphicsLayer { translationX = shakeOffset.value.toPx() }
                        .size(60.dp, 47.dp)
                        .clickableScale { onClick() }
                        .paintFullBounds(painterResource(2131230983))
                        .animateContentSize()
                ) {
                    Row(
                        modifier = Modifier.fillMaxSize(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The label is centred and lifted by 5 dp of bottom padding.
                        PixelStyledText(
                            buttonText,
                            Modifier
                                .padding(bottom = 5.dp)
                                .fillMaxSize(),
                            fontSize = 12.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws the requirement row: the string from the text lambda on the left, and on the right a
 * loading image or a button that shakes by shakeOffset and calls onClick.
 */
@Composable
fun ActivationItem(
    modifier: Modifier,
    text: () -> String,
    isLoading: State<Boolean>,
    shakeOffset: State<Dp>,
    onClick: () -> Unit
) {
    ConstraintLayout(
        modifier
            .size(243.dp, 63.dp)
            .paintFullBounds(painterResource(2131231530))
    ) {
        // text() is called during this composition, so the requirement string is read here and not
        // in the dialog.
        val (buttonRef) = createRefs()
        PixelText(
            text(),
            Modifier.constrainAs(createRef()) {
                start.linkTo(parent.start)
                end.linkTo(buttonRef.start)
                centerVerticallyTo(parent)
            },
            fontSize = 12.8.sp
        )
        Box(
            modifier = Modifier
                .width(68.dp)
                .constrainAs(buttonRef) {
                    end.linkTo(parent.end)
                    centerVerticallyTo(parent)
                },
            contentAlignment = Alignment.Center
        ) {
            // isLoading.value is read here; when it turns true the button leaves composition along
            // with its click handler.
            if (isLoading.value) {
                PixelImage(
                    painterResource(2131230981),
                    Modifier.size(40.dp, 32.dp)
                )
            } else {
                val buttonText = stringResource(2131886113)
                // Translation is applied before size, click and paint, so the shake moves what is
                // drawn while the 60 by 47 dp layout box keeps its place.
                Box(
                    modifier = Modifier
                        .graphicsLayer { translationX = shakeOffset.value.toPx() }
                        .size(60.dp, 47.dp)
                        .clickableScale { onClick() }
                        .paintFullBounds(painterResource(2131230983))
                        .animateContentSize()
                ) {
                    Row(
                        modifier = Modifier.fillMaxSize(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Fills the button and centres the label horizontally.
                        PixelStyledText(
                            buttonText,
                            Modifier
                                .padding(bottom = 5.dp)
                                .fillMaxSize(),
                            fontSize = 12.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
    }
}
