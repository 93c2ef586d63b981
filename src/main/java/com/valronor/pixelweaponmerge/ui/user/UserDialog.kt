/*
 * Shows a full-screen user dialog that fades in. It draws a background image, an avatar loaded
 * from `dc2.userState.value?.avatar`, and one of two panels picked by `cc2.g().value`: an
 * account-info panel or a Google sign-in panel. The sign-in panel registers an activity-result
 * launcher and starts the Google sign-in intent from its button. When the returned account is
 * usable, it dispatches a `GameAction.BoxClick` to the `UserViewModel`; otherwise it passes a
 * failure or cancel message to `e62.a`. A loading overlay and a close button sit on top, and the
 * close button and the panels' children each get their own `y62.a` enter animation.
 */
package com.valronor.pixelweaponmerge.ui.user

import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.MutableTransitionState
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
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.cc2
import androidx.core.dc2
import androidx.core.e62
import androidx.core.kt
import androidx.core.te0
import androidx.core.y62
import androidx.core.ym
import androidx.core.yt1
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.valronor.pixelweaponmerge.R
import com.valronor.pixelweaponmerge.base.compose.window.AndroidDialog
import androidx.core.AutoSizeStrokeText
import androidx.core.clickableNoIndication
import androidx.core.clickableScale
import androidx.core.paintFullBounds
import androidx.core.LoadingUi

@Composable
fun UserDialog(
    model: UserViewModel = hiltViewModel(),
    onDismissRequest: () -> Unit
) {
    AndroidDialog(onDismissRequest = { onDismissRequest() }) {
        // The state starts at false and targets true, so `AnimatedVisibility` runs its fade-in on
        // first composition. `remember` keeps that state across recompositions, so the fade does
        // not replay.
        val animateState = remember { MutableTransitionState(false).apply { targetState = true } }
        AnimatedVisibility(
            visibleState = animateState,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Column(
                modifier = Modifier.background(SolidColor(ym.c()), alpha = 0.9f).clickableNoIndication {}
            ) {
                ConstraintLayout(modifier = Modifier.fillMaxSize()) {
                    // Only the background and avatar get named references because later elements
                    // anchor to them. Every other child uses an inline `createRef()`, since
                    // nothing links to it.
                    val (background, avatar) = createRefs()

                    te0.a(
                        painterResource(2131231514),
                        Modifier
                            .size(314.dp, 431.dp)
                            .constrainAs(background) {
                                centerHorizontallyTo(parent)
                                centerVerticallyTo(parent)
                            }
                    )

                    // The avatar frame is centred on the background image and sits 68dp below its
                    // top edge. The loaded image is clipped to the same 83x89dp size as the frame.
                    Box(
                        modifier = Modifier.size(83.dp, 89.dp).paintFullBounds(painterResource(2131230985))
                            .constrainAs(avatar) {
                                centerHorizontallyTo(background)
                                top.linkTo(background.top, 68.dp)
                            }
                    ) {
                        te0.a(
                            rememberAsyncImagePainter(ImageRequest.Builder(LocalContext.current).data(dc2.userState.value?.avatar).build()),
                            Modifier
                                .size(83.dp, 89.dp)
                                .clip(yt1.a())
                        )
                    }

                    // This value is read again on every recomposition, so the dialog switches
                    // between the info panel and the login panel whenever it changes, without
                    // being reopened.
                    if (cc2.g().value) {
                        UserInfoUI(Modifier.constrainAs(createRef()) {
                            centerHorizontallyTo(parent)
                            // Bias 0.2 splits the free vertical space 20/80 between the avatar's
                            // bottom and the background's bottom. For example, with 100dp to
                            // spare, the panel sits 20dp below the avatar and 80dp above the
                            // background's bottom.
                            linkTo(top = avatar.bottom, bottom = background.bottom, bias = 0.2f)
                        })
                    } else {
                        LoginUI(Modifier.constrainAs(createRef()) {
                            centerHorizontallyTo(parent)
                            top.linkTo(avatar.bottom, 36.dp)
                            bottom.linkTo(background.bottom)
                            // With `fillToConstraints`, the panel's height equals the span from
                            // 36dp below the avatar down to the background's bottom, so the login
                            // column is laid out inside the background image.
                            height = Dimension.fillToConstraints
                        }, model)
                    }

                    // Close button
                    te0.a(
                        painterResource(2131231513),
                        Modifier
                                .constrainAs(createRef()) {
                                    // The button is anchored 10dp above the background's top edge.
                                    // The negative end margin lets it stick out 5dp past the
                                    // background's end.
                                    bottom.linkTo(background.top, 10.dp)
                                    end.linkTo(background.end, (-5).dp)
                                }
                                .animateEnterExit(enter = y62.a(500))
                                .size(25.dp).clickableScale { onDismissRequest() },
                        contentScale = ContentScale.FillHeight
                    )

                    // The overlay is declared last, so it is drawn over every other child. The
                    // loading flag is passed as a lambda that reads `model.uiState.value.loading`.
                    LoadingUi(Modifier.constrainAs(createRef()) {
                        centerTo(parent)
                    }) { model.uiState.value.loading }
                }
            }
        }
    }
}

@Composable
private fun AnimatedVisibilityScope.LoginUI(
    modifier: Modifier,
    model: UserViewModel,
    mContext: Context = LocalContext.current
) {
    // The launcher has to be registered during composition. Its callback handles three outcomes: a
    // usable account, a failure and an unsuccessful task.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val task = GoogleSignIn.getSignedInAccountFromIntent(it.data)
        if (task.isSuccessful) {
            // `runCatching` routes both an `ApiException` from `getResult` and any exception
            // thrown while dispatching to the same failure message.
            runCatching {
                val result = task.getResult(ApiException::class.java)
                if (result != null) {
                    // Each nullable account field is replaced with an empty string, so the sign-in
                    // action always gets non-null strings.
                    model.dispatch(
                        GameAction.BoxClick(
                            result.id ?: "",
                            result.photoUrl?.toString() ?: "",
                            result.idToken ?: "",
                            result.email ?: "",
                            result.displayName ?: "",
                            2
                        )
                    )
                } else {
                    // A null account gets the same failure message as a thrown exception.
                    e62.a(mContext.getString(R.string.user_login_fail))
                }
            }.onFailure {
                e62.a(mContext.getString(R.string.user_login_fail))
            }
        } else {
            // Any unsuccessful task, not only one the user dismissed, is reported with the cancel
            // message.
            e62.a(mContext.getString(R.string.user_login_cancel))
        }
    }
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // The UID line is shown above the login button whatever the sign-in state is.
        AutoSizeStrokeText(
            "UID: ${dc2.c()}",
            Modifier.animateEnterExit(enter = y62.a(100)),
            fontSize = 16.sp
        )
        val loginText = stringResource(2131886317)
        // Padding comes before `size`, so the clickable, painted area stays exactly 120x51dp. Each
        // click builds a new sign-in client with the default options and launches its intent
        // through the launcher registered above.
        Box(
            modifier = Modifier
                        .padding(top = 50.dp, bottom = 10.dp)
                        .animateEnterExit(enter = y62.a(200))
                        .size(120.dp, 51.dp).clickableScale { launcher.launch(GoogleSignIn.getClient(mContext, GoogleSignInOptions.DEFAULT_SIGN_IN).signInIntent) }.paintFullBounds(painterResource(2131231506)).animateContentSize()
        ) {
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                AutoSizeStrokeText(
                    loginText,
                    Modifier
                        .padding(bottom = 5.dp)
                        .fillMaxSize(),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

@Composable
private fun AnimatedVisibilityScope.UserInfoUI(modifier: Modifier) {
    // End alignment lines the right edges of the two items up, even when the column is wider than
    // they are.
    Column(modifier = modifier, horizontalAlignment = Alignment.End) {
        // The two rows pass `y62.a` different arguments, 150 and 100, so their enter animations
        // are set up separately.
        UserInfoItem(
            Modifier.animateEnterExit(enter = y62.a(150)),
            "UID:",
            dc2.c().toString()
        )
        // The second row takes its title from a string resource and its value from `kt.E()`
        // converted with `toString()`.
        UserInfoItem(
            Modifier.animateEnterExit(enter = y62.a(100)),
            stringResource(2131886564),
            kt.E().toString()
        )
    }
}

@Composable
private fun UserInfoItem(modifier: Modifier, title: String, value: String) {
    // The vertical padding is added after the caller's modifier, so it follows the caller's
    // `animateEnterExit`.
    Column(modifier = modifier.padding(vertical = 10.dp)) {
        Text(
            title,
            Modifier.padding(vertical = 8.dp),
            color = Color.Black,
            fontSize = 18.sp,
            maxLines = 1
        )
        // The value field has a fixed 200x42dp size with a painted background. The text fills it,
        // minus 10dp of horizontal padding, and is centred.
        Box(
            modifier = Modifier.size(200.dp, 42.dp).paintFullBounds(painterResource(2131231589)),
            contentAlignment = Alignment.CenterStart
        ) {
            AutoSizeStrokeText(
                value,
                Modifier
                    .padding(horizontal = 10.dp)
                    .fillMaxSize(),
                textAlign = TextAlign.Center
            )
        }
    }
}
