/*
 * Shows an upgrade prompt as a full-screen dialog that fades in over a translucent backdrop. An
 * image, a title and an upgrade button are laid out in a ConstraintLayout. A dismiss label is
 * added only when the update is not mandatory. The button opens either the given URL or a Play
 * Store link built from the app's package name. The only place onDismissCallback is invoked is
 * that dismiss label, so a mandatory dialog has no close path in this code.
 */
package androidx.core

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.valronor.pixelweaponmerge.R
import com.valronor.pixelweaponmerge.base.compose.window.AndroidDialog
import androidx.core.StrokeText as strokeText
import androidx.core.te0.a as AppImage
import androidx.core.AutoSizeStrokeText as styledText

@Composable
fun UpgradeAppDialog(
    mandatory: Boolean,
    url: String? = null,
    context: Context = LocalContext.current,
    onDismissCallback: () -> Unit
) {
    // The shared no-op lambda is passed as the dialog's first argument, so that callback runs no
    // action of its own.
    AndroidDialog(NoopAction.instance) {
        // The state starts at false and targets true, so AnimatedVisibility plays the fade-in on
        // first composition. remember keeps the state across recompositions, so the animation does
        // not restart.
        val state = remember {
            MutableTransitionState(false).apply {
                targetState = true
            }
        }

        val playStorePkg = remember {
            url ?: "https://play.google.com/store/apps/details?id=${context.packageName}"
        }

        AnimatedVisibility(
            visibleState = state,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // The backdrop colour is drawn at 90% alpha. It has an empty click handler, so taps on
            // the backdrop run no action.
            Column(
                modifier = Modifier
                    .background(
                        SolidColor(
                            ym.c()
                        ),
                        alpha = 0.9f
                    )
                    .clickableNoIndication {},
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                ConstraintLayout(
                    modifier = Modifier.fillMaxSize()
                ) {
                    val (upgradeImage, upgradeButton) = createRefs()
                    val text = createRef()

                    AppImage(
                        painter = painterResource(id = R.drawable.upgrade_app_dialog__img),
                        modifier = Modifier
                            .size(314.dp, 341.dp)
                            .constrainAs(upgradeImage) {
                                centerHorizontallyTo(parent)
                                // A bias of 0.3 puts 30% of the free vertical space above the
                                // image, which places it above the centre.
                                centerVerticallyTo(parent, .3f)
                            }
                    )

                    strokeText(
                        text = stringResource(id = R.string.update_app_title),
                        modifier = Modifier
                            .constrainAs(text) {
                                // The title is bound to the image's edges with 20dp margins on
                                // each side. Because of fillToConstraints, its width is 314 − 40 =
                                // 274dp.
                                linkTo(
                                    start = upgradeImage.start, end = upgradeImage.end,
                                    startMargin = 20.dp, endMargin = 20.dp
                                )
                                // The title is placed inside the image's vertical span with a bias
                                // of 0.4.
                                centerVerticallyTo(upgradeImage, .4f)
                                width = Dimension.fillToConstraints
                            }
                            .animateEnterExit(
                                enter = y62.a(100)
                            ),
                        fontSize = 20.sp
                    )

                    // animateEnterExit ties each child to the parent AnimatedVisibility. The y62.a
                    // argument rises through 100, 200 and 300 for the title, button and dismiss
                    // label.
                    BaseButton(
                        modifier = Modifier
                            .constrainAs(upgradeButton) {
                                centerHorizontallyTo(parent)
                                // The button sits 20dp below the image's bottom and is centred in
                                // the parent, independent of the image's horizontal constraints.
                                top.linkTo(upgradeImage.bottom, 20.dp)
                            }
                            .animateEnterExit(
                                enter = y62.a(200)
                            ),
                        width = 150.dp,
                        height = 59.dp,
                        onClick = {
                            or.openUrl(context, playStorePkg)
                        },
                        content = RetryButtonLabel.content()
                    )

                    // When mandatory is true, no dismiss label is composed, so nothing calls
                    // onDismissCallback.
                    if(!mandatory) {
                        val cancelRefs = createRef()
                        styledText(
                            text = stringResource(id = R.string.later_btn),
                            modifier = Modifier
                                .constrainAs(cancelRefs) {
                                    centerHorizontallyTo(parent)
                                    // The dismiss label is anchored 25dp below the upgrade button.
                                    // Tapping it calls onDismissCallback, and the dialog does not
                                    // close itself here.
                                    top.linkTo(upgradeButton.bottom, 25.dp)
                                }
                                .clickableScale { onDismissCallback() }
                                .animateEnterExit(
                                    enter = y62.a(300)
                                ),
                            fontSize = 16.sp
                        )
                    }
                }
            }
        }
    }
}
