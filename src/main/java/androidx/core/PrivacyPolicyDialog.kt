/*
 * Shows a full-screen privacy consent dialog that fades in over a dimmed backdrop and holds a
 * title, a framed panel of policy text with a tappable middle part, an agree button and a caption
 * under the panel. The panel text is drawn twice from the same three strings: StrokeTextPolicy
 * draws the visible text, and a transparent ClickableText laid over it finds which character was
 * tapped. A tap on the middle part opens a page in the browser. The agree button records an
 * analytics event, runs onAgreeCallback, and then passes a ConsentChangedEvent(false) to n90.a, in
 * that order.
 */
package androidx.core

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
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
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.valronor.pixelweaponmerge.base.compose.window.AndroidDialog
import com.valronor.pixelweaponmerge.global.AppActions
import androidx.core.AutoSizeStrokeText as autoSizeStrokeText
import androidx.core.StrokeText as strokeText
import androidx.core.or as BrowserUtils

/**
 * 개인정보 동의 다이얼로그
 */
@Composable
fun PrivacyPolicyDialog(
    context: Context = LocalContext.current,
    onAgreeCallback: () -> Unit,
) {
    // The dismiss request lambda is empty, so a dismiss request does nothing; the dialog is only
    // left through the agree path and whatever the caller does in onAgreeCallback.
    AndroidDialog(
        onDismissRequest = {},
    ) {
        val visibleState =
            remember {
                // The state starts hidden and targets visible, so AnimatedVisibility runs the
                // fade-in on first composition; remember keeps it across recompositions so the
                // fade does not replay.
                MutableTransitionState(false).apply {
                    targetState = true
                }
            }

        AnimatedVisibility(
            visibleState = visibleState,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // The backdrop gets a 90% opaque colour and a click handler that is EmptyCallback, so
            // taps outside the panel are handled with no action.
            Column(
                modifier =
                    Modifier
                        .background(
                            brush = SolidColor(ym.c()),
                            alpha = 0.9f,
                        ).clickableNoIndication(onClick = EmptyCallback),
            ) {
                // The title and the bottom caption are placed relative to the panel through the
                // modal reference, so moving or resizing the panel moves them too.
                ConstraintLayout(modifier = Modifier.fillMaxSize()) {
                    val (modal) = createRefs()
                    val title = createRef()

                    strokeText(
                        text = stringResource(R.string.string_id_aa5db65ff0651ccf4363e5b5379061),
                        modifier =
                            Modifier
                                .constrainAs(title) {
                                    centerHorizontallyTo(parent)
                                    // The negative margin places the title's top 50dp above the
                                    // panel's top edge, so the title overlaps the top of the
                                    // frame.
                                    top.linkTo(modal.top, -50.dp)
                                }.animateEnterExit(
                                    enter = y62.a(),
                                ),
                        fontSize = 30.sp,
                    )

                    // The panel is a fixed 314 by 431dp box with its image stretched over its
                    // whole bounds, centred in the screen.
                    Box(
                        modifier =
                            Modifier
                                .size(314.dp, 431.dp)
                                .paintFullBounds(
                                    painter = painterResource(R.drawable.image_id_c302cb0763822a982fae3db4f6c20c),
                                ).constrainAs(modal) {
                                    centerHorizontallyTo(parent)
                                    centerVerticallyTo(parent)
                                }.animateEnterExit(
                                    enter = y62.a(),
                                ),
                    ) {
                        val policyFirstStr = stringResource(R.string.string_id_8e7a448b42a9b0342d5c880be37b21)
                        val policySecondStr = stringResource(R.string.string_id_1543bdb2b0b6cb4388f7512a937280)
                        val policyThirdStr = stringResource(R.string.string_id_c9c6ef192eec16bd0cd1d99bade7a0)
                        // Only policySecondStr is wrapped in the "click" annotation, so it is the
                        // only range a tap can match. For example, with parts of lengths 10, 5 and
                        // 8, offsets 10 through 14 carry the annotation, and 0 to 9 and 15 to 22
                        // do not.
                        val annotatedText =
                            buildAnnotatedString {
                                append(policyFirstStr)
                                // pushStringAnnotation must be matched by the pop below, or the
                                // annotation would also cover policyThirdStr.
                                pushStringAnnotation(tag = "click", annotation = "click")
                                withStyle(style = SpanStyle(color = Color.Transparent)) {
                                    append(policySecondStr)
                                }
                                pop()
                                append(policyThirdStr)
                            }

                        // start and end mark the middle part inside the joined string: with
                        // lengths 10 and 5, start is 10 and end is 14, the index of that part's
                        // last character. The text and the 50dp and 37dp paddings match the
                        // overlay below, so a tap offset found by the overlay lines up with the
                        // glyphs drawn here; changing one side's padding, text or font without the
                        // other shifts the tappable range.
                        StrokeTextPolicy(
                            text = policyFirstStr + policySecondStr + policyThirdStr,
                            modifier =
                                Modifier
                                    .padding(top = 50.dp)
                                    .padding(horizontal = 37.dp),
                            start = policyFirstStr.length,
                            end = (policyFirstStr + policySecondStr).length - 1,
                        )

                        // Transparent overlay that makes the highlighted part clickable
                        ClickableText(
                            text = annotatedText,
                            modifier =
                                Modifier
                                    .align(Alignment.TopCenter)
                                    .padding(top = 50.dp)
                                    .padding(horizontal = 37.dp),
                            style =
                                TextStyle(
                                    color = Color.Transparent,
                                    fontSize = 16.sp,
                                    fontFamily =
                                        FontFamily(
                                            Font(R.font.tekoregular),
                                        ),
                                ),
                            onClick = { offset ->
                                annotatedText
                                    .getStringAnnotations(
                                        tag = "click",
                                        start = offset,
                                        end = offset,
                                    ).firstOrNull()
                                    ?.let {
                                        // Only taps whose offset falls inside the annotated middle
                                        // part get an annotation here; other taps give firstOrNull
                                        // a null and nothing happens.
                                        BrowserUtils.openUrl(context, "https://privacy-policy.example/privacy.html")
                                    }
                            },
                        )

                        // The agree button is a 120 by 51dp image box, 50dp above the panel's
                        // bottom edge and centred. Its click handler is applied before the image
                        // is painted and before animateContentSize.
                        Box(
                            modifier =
                                Modifier
                                    .padding(bottom = 50.dp)
                                    .align(alignment = Alignment.BottomCenter)
                                    .animateEnterExit(
                                        enter = y62.a(150),
                                    ).size(120.dp, 51.dp)
                                    .clickableScale {
                                        // The analytics event is recorded before onAgreeCallback
                                        // runs, so it is logged even if the callback changes what
                                        // is shown.
                                        AnalyticsTracker.trackPrivacyAgree()
                                        onAgreeCallback()
                                        // ConsentChangedEvent(false) is passed to n90.a only after
                                        // onAgreeCallback has run.
                                        n90.a(AppActions.ConsentChangedEvent(false))
                                    }.paintFullBounds(
                                        painter =
                                            painterResource(
                                                R.drawable.image_id_2f85297cbf9d4fadbe2fe2860051ca,
                                            ),
                                    ).animateContentSize(),
                        ) {
                            Row(
                                modifier = Modifier.fillMaxSize(),
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // The label fills the whole button, less 5dp at the bottom, and
                                // its text size is adjusted from 16sp by autoSizeStrokeText.
                                autoSizeStrokeText(
                                    text = stringResource(R.string.string_id_3191ff998a9d42c6fc13374bce434c),
                                    modifier =
                                        Modifier
                                            .padding(bottom = 5.dp)
                                            .fillMaxSize(),
                                    fontSize = 16.sp,
                                    textAlign = TextAlign.Center,
                                )
                            }
                        }
                    }

                    // The caption below the panel gets a fresh reference and sits 10dp under the
                    // panel's bottom edge. Its click only records an analytics event; it does not
                    // open a page or change consent.
                    autoSizeStrokeText(
                        text = stringResource(R.string.string_id_71444b39efc40bac08388f5348c555),
                        modifier =
                            Modifier
                                .constrainAs(createRef()) {
                                    centerHorizontallyTo(parent)
                                    top.linkTo(modal.bottom, 10.dp)
                                }.clickableScale(
                                    onClick = {
                                        AnalyticsTracker.trackPrivacyContentClick()
                                    },
                                ).animateEnterExit(
                                    enter = y62.a(300),
                                ),
                    )
                }
            }
        }
    }
}
