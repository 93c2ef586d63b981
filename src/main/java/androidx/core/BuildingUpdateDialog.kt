/*
 * Shows the level-up panel in a full-screen dialog. It chooses the special panel or the normal one
 * from the state's isSpecial flag. The normal panel draws the level badge, icon and per-second
 * income. It then uses the state's claimed flag to switch between a loading row and the upgrade,
 * reward-row and BuildingUpdateContent parts, and it opens a nested retry dialog while errorSource
 * is nonzero. The special panel fades in the icon above the same BuildingUpdateContent. Every
 * switch reads one State<ag>, so the panels follow GameStore's updates.
 */
package androidx.core

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.valronor.pixelweaponmerge.R
import com.valronor.pixelweaponmerge.base.compose.window.AndroidDialog
import com.valronor.pixelweaponmerge.ui.game.GameAction
import com.valronor.pixelweaponmerge.ui.game.GameStore

/**
 * The panel of a new weapon level, over the game's level-up state (GameStore's levelUpState). Back
 * press, outside taps and the empty onDismissRequest all leave the dialog open, so only the
 * caller's state can close it. On opening it claims the level's reward unless it already has.
 */
@Composable
fun BuildingUpdateDialog() {
    // The dialog's own context is no Activity; the ads (n) need the activity's.
    val activityContext = LocalContext.current
    AndroidDialog(
        onDismissRequest = {},
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
        ),
    ) {
        // The state is read through .value further down. Each read subscribes its reader, so a
        // GameStore update recomposes only the parts that read the state.
        val state = GameStore.viewModel().levelUpState
        // Keyed on Unit, the effect runs once each time the dialog content enters composition, not
        // on recomposition. The claimed check is made at that moment.
        LaunchedEffect(Unit) {
            // The level sent is the state's level at that moment. For example, a state with level
            // 12 and claimed false dispatches LevelUpReward(12) once.
            if (!state.value.claimed) GameStore.dispatch(GameAction.LevelUpReward(state.value.level))
        }
        // Providing the captured context again means both BuildingUpgradeUI's default context
        // parameter and SpecialUpgradeContent's LocalContext receive the activity's context.
        CompositionLocalProvider(LocalContext provides activityContext) {
            // isSpecial is read on every recomposition. If it flips, the other panel replaces this
            // one and the values remembered inside the old panel are dropped.
            if (state.value.isSpecial) SpecialUpgradeUI(state) else BuildingUpgradeUI(state)
        }
    }
}

/**
 * Draws the normal level-up panel: a 314 by 431 dp board centered on a dimmed full screen, with
 * the title pinned to the board's top. Below the board sits either a loading row or, once the
 * state is claimed, BuildingUpdateContent. The shown level, icon and income come from
 * StepTimerController's level, while the claim, reward and retry parts read stateWrapper.
 */
@Composable
fun BuildingUpgradeUI(
    stateWrapper: State<ag>,
    context: Context = LocalContext.current
) {
    // Reading .value here subscribes the whole panel to StepTimerController's level.
    val level = StepTimerController.getLevelState().value
    // remember is keyed on the level, so the icon is looked up again when the level changes and
    // is kept through later recompositions.
    val levelIconRes =
        remember(level) { fp1.a(context, level) }
    // Dimmed full-screen overlay that swallows clicks
    Column(
        modifier = Modifier
            .background(
                brush = SolidColor(value = ym.c()),
                alpha = 0.9f,
            )
            .clickableNoIndication {}
    ) {
        // The title, board, lower content and loading row are all placed relative to the board,
        // and the board itself is centered in this full-screen layout.
        ConstraintLayout(
            modifier = Modifier.fillMaxSize(),
            content = {
                val (background) = createRefs()
                val titleComponent = createRef()
                Text(
                    text = stringResource(R.string.building_update_title),
                    modifier =
                        Modifier
                            .padding(top = 14.dp)
                            .constrainAs(titleComponent) {
                                // The title is pinned to the panel's top edge, and the 14dp
                                // padding pushes it down onto the panel artwork. It can refer to
                                // background before that child is declared because the refs are
                                // created up front.
                                top.linkTo(background.top)
                                centerHorizontallyTo(background)
                            },
                    fontSize = 28.sp,
                )

                Column(
                    modifier = Modifier
                        .size(314.dp, 431.dp)
                        .paintFullBounds(
                            painterResource(R.drawable.building_background),
                        )
                        .constrainAs(background) { centerTo(parent) },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Box(
                        modifier =
                            Modifier.padding(top = 40.dp)
                                .size(211.dp, 46.dp)
                                .paintFullBounds(
                                    painterResource(R.drawable.text_level_background),
                                ),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // For level 3 this shows "Lv.3", centered across the whole 211dp badge.
                        Text(
                            text = "Lv.$level",
                            modifier = Modifier.fillMaxSize(),
                            fontSize = 23.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                    // Draws the icon from the resource id remembered for this level, 20 dp under
                    // the badge at 83 by 94 dp.
                    te0.a(
                        painter = painterResource(levelIconRes),
                        modifier = Modifier
                            .padding(top = 20.dp)
                            .size(83.dp, 94.dp),
                    )

                    // The money image and the income text are laid out from the start of the row,
                    // with 15 dp between them, and are centered vertically.
                    Row(
                        modifier = Modifier.padding(top = 20.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        te0.a(
                            painterResource(R.drawable.ic_money_background_small),
                            modifier = Modifier.padding(end = 15.dp).size(33.dp, 19.dp)
                        )
                        // The text is "$ ", then the formatted per-second income for the current
                        // level, then "/s".
                        Text(
                            text = "$ ${ra2.format(mq1.incomePerSecond(level))}/s",
                            fontSize = 16.sp,
                        )
                    }
                    // The fixed 41dp height keeps this space reserved while the upgrade row is
                    // hidden, so the elements below do not shift when it appears.
                    Box(
                        modifier =
                            Modifier
                                .padding(top = 30.dp)
                                .height(41.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        if (stateWrapper.value.claimed) {
                            Row(
                                modifier =
                                    Modifier.height(41.dp)
                                        .paintFullBounds(
                                            painterResource(R.drawable.text_small_container)
                                        ),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Start,
                            ) {
                                // Inside the container artwork, the arrow image has 18 dp of space
                                // on its left and 11 dp before the label.
                                te0.a(
                                    painterResource(R.drawable.ic_upright),
                                    modifier =
                                        Modifier
                                            .padding(
                                                start = 18.dp,
                                                end = 11.dp,
                                            )
                                            .size(21.dp, 23.dp),
                                )
                                Text(
                                    text = stringResource(R.string.upgrade_text),
                                    fontSize = 14.sp,
                                    modifier = Modifier.padding(end = 5.dp),
                                )
                            }
                        }
                    }

                    // With no enter or exit transition, this only shows or hides the confirm
                    // button at once. The panel below uses the same flag, so the two appear
                    // together.
                    AnimatedVisibility(
                        visible = stateWrapper.value.claimed,
                        modifier = Modifier.padding(top = 20.dp),
                        enter = EnterTransition.None,
                        exit = ExitTransition.None,
                    ) {
                        // with makes the value of RewardRowContent(stateWrapper) the receiver, so
                        // Content is called on that value.
                        with(RewardRowContent(stateWrapper)) { Content() }
                    }
                }

                val animationContainer = createRef()
                androidx.compose.animation.AnimatedVisibility(
                    visible = stateWrapper.value.claimed,
                    modifier =
                        Modifier.constrainAs(animationContainer) {
                            // Its top is tied to the board's bottom, so this content hangs below
                            // the board and is centered on the parent.
                            top.linkTo(background.bottom)
                            centerHorizontallyTo(parent)
                        },
                    enter = EnterTransition.None,
                    exit = ExitTransition.None,
                ) {
                    // BuildingUpdateContent returns a function of AnimatedVisibilityScope, which
                    // is called at once with this block's scope. The level passed is
                    // StepTimerController's, not the state's.
                    BuildingUpdateContent(level, context, stateWrapper)(this)
                }

                if (!stateWrapper.value.claimed) {
                    // The loading row takes the same place under the board as the claimed content.
                    // The claimed flag decides which one is composed, so the two never appear
                    // together.
                    val loadingUi = createRef()
                    LoadingUi(
                        modifier = Modifier
                            .fillMaxWidth()
                            .constrainAs(loadingUi) {
                                top.linkTo(background.bottom)
                                centerHorizontallyTo(parent)
                            }
                    )
                }
                if (stateWrapper.value.errorSource != 0) {
                    // The retry dialog is composed while errorSource is nonzero and sits above the
                    // level-up dialog. Its dismiss handler changes no state, so it goes away when
                    // errorSource returns to 0.
                    AndroidDialog(onDismissRequest = {}) {
                        // RetryDialogContent receives errorCode rather than errorSource, along
                        // with the whole state.
                        RetryDialogContent(stateWrapper.value.errorCode, stateWrapper)
                    }
                }
            }
        )
    }
}

/**
 * Draws the special-level panel. The whole dimmed layer fades in once on first composition, and
 * SpecialUpgradeContent then centers the icon and BuildingUpdateContent inside it. Unlike the
 * normal panel, this code has no loading row or retry dialog and does not read the claimed flag.
 */
@Composable
fun SpecialUpgradeUI(stateWrapper: State<ag>) {
    val visibleState =
        remember {
            // It starts at false with target true, so the fade-in plays on first composition.
            // remember keeps it from restarting on recomposition.
            MutableTransitionState(initialState = false).apply { targetState = true }
        }

    // The dim layer and the panel are both inside this block, so they fade as one.
    AnimatedVisibility(
        visibleState = visibleState,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        // The dimmed layer's empty click handler consumes taps so they never reach the screen
        // underneath.
        Column(
            modifier =
                Modifier
                    .background(
                        brush = SolidColor(value = ym.c()),
                        alpha = 0.9f,
                    )
                    .clickableNoIndication {}
        ) {
            // fillMaxSize gives the constraint layout the whole screen, so centerTo(parent) in
            // SpecialUpgradeContent centers the panel on the screen.
            ConstraintLayout(
                modifier = Modifier.fillMaxSize(),
                content = {
                    SpecialUpgradeContent(this@AnimatedVisibility, stateWrapper)
                })
        }
    }
}

/** A special weapon's panel: its icon over the same "AD" double and "OK". */
@Composable
private fun ConstraintLayoutScope.SpecialUpgradeContent(scope: AnimatedVisibilityScope, stateWrapper: State<ag>) {
    val panel = createRef()
    // Inside the dialog, this is the activity context that BuildingUpdateDialog provides again.
    val context = LocalContext.current
    Column(Modifier.constrainAs(panel) { centerTo(parent) }, horizontalAlignment = Alignment.CenterHorizontally) {
        // The icon is looked up from the state's level on every recomposition, with no remember.
        // The normal panel instead uses StepTimerController's level.
        te0.a(painterResource(fp1.a(context, stateWrapper.value.level)), Modifier.size(83.dp, 94.dp))
        // It receives the outer AnimatedVisibility scope that was passed in, not a scope of its
        // own, together with the state's level.
        BuildingUpdateContent(stateWrapper.value.level, context, stateWrapper)(scope)
    }
}
