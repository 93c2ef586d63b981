/*
 * Shows the task dialog. TaskDialog connects TaskViewModel to TaskPageUI, which places two tab
 * buttons, a close icon and an animated nav host whose graph gets both task lists. Each row
 * enables its claim button only when the task is complete. A tap goes up as getTaskReward, where
 * TaskDialog stamps the time, calls ad2.c and hands n.b a ClaimRewardHandler for the item. Loading
 * and the tab dots are passed as lambdas over stateFlow.value, so the children that show them read
 * them. A non-null errorInfo raises a separate fading retry dialog.
 */
package com.valronor.pixelweaponmerge.ui.task

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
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
import androidx.core.ad2
import androidx.core.cn
import androidx.core.dc2
import androidx.core.dn
import androidx.core.n
import androidx.core.q00
import androidx.core.te0
import androidx.core.ym
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.compose.currentBackStackEntryAsState
import com.google.accompanist.navigation.animation.AnimatedNavHost
import com.google.accompanist.navigation.animation.rememberAnimatedNavController
import com.valronor.pixelweaponmerge.R
import com.valronor.pixelweaponmerge.base.compose.window.AndroidDialog
import com.valronor.pixelweaponmerge.http.bean.task.TaskItem
import kotlin.random.Random
import androidx.core.AutoSizeStrokeText
import androidx.core.clickableNoIndication
import androidx.core.clickableScale
import androidx.core.paintFullBounds
import androidx.core.CommonTopBar

/**
 * context defaults to LocalContext.current and is only passed on to n.b. getTaskReward reads the
 * clock once, so the same millisecond appears inside the string given to q00.a and as ad2.c's
 * second argument. That string joins dc2.c(), the time, -1, a random value from 1 to 8 and one
 * from 0 to 3 with '#'. nextInt excludes its upper bound, so 9 and 4 never occur.
 */
@Composable
fun TaskDialog(
    viewModel: TaskViewModel = hiltViewModel(),
    context: Context = LocalContext.current,
    onDismissCallback: () -> Unit
) {
    // Keyed on Unit, so the refresh runs once each time the dialog enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        viewModel.dispatch(TaskAction.Refresh)
    }

    // Starting at false with target true makes AnimatedVisibility run the fade-in on first show.
    val animationState = remember {
        MutableTransitionState(false).apply { targetState = true }
    }
    // Key 1 of taskListMap feeds the daily list and key 2 the achievements list. A missing key
    // gives null, which the list treats as empty.
    TaskPageUI(
        animationState = animationState,
        daily = viewModel.taskListMap[1],
        achievements = viewModel.taskListMap[2],
        dayTaskDot = { viewModel.stateFlow.value.dayClaimable },
        achievementTasksDot = { viewModel.stateFlow.value.achievementClaimable },
        isLoading = { viewModel.stateFlow.value.loading },
        getTaskReward = { taskItem ->
            val time = System.currentTimeMillis()
            ad2.c(
                q00.a(
                    dc2.c().toString() + '#' + time.toString() + "#-1#" + Random.nextInt(
                        1, 9
                    ).toString() + '#' + Random.nextInt(0, 4).toString(), q00.b()
                ), time
            )
            // The claim is only sent when the ad reports its reward; an ad closed early or not
            // loaded clears the state event.
            n.b(context, {}, { viewModel.dispatch(TaskAction.ClearStateEvent(null)) }, ClaimRewardHandler(viewModel, taskItem))
        },
        onDismissCallback = onDismissCallback
    )
    // The retry dialog stays up while errorInfo is non-null. Dismissing it clears the state event,
    // which removes the dialog.
    val item = viewModel.stateFlow.value.errorInfo
    // item is a local val, so it stays smart-cast to non-null inside the dialog lambdas even if
    // stateFlow.value changes meanwhile.
    if (item != null) {
        AndroidDialog({ viewModel.dispatch(TaskAction.ClearStateEvent(null)) }) {
            // This state is remembered inside the dialog, so each new retry dialog fades in from
            // invisible.
            val animationState1 = remember {
                MutableTransitionState(false).apply { targetState = true }
            }

            AnimatedVisibility(
                visibleState = animationState1,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // AnimatedDialogContent gets the error code, the view model and the item, and its
                // result is invoked with this AnimatedVisibilityScope, so the content runs inside
                // the fade.
                AnimatedDialogContent(item.code, viewModel, item, viewModel)(this)
            }
        }
    }
}

/**
 * list is nullable, so a missing map key can be passed straight in. isLoading is a lambda and is
 * only called when there is nothing to list.
 */
@Composable
fun TaskListContent(
    list: List<TaskItem>?,
    isLoading: () -> Boolean,
    getTaskReward: (TaskItem) -> Unit
) {
    // A null or empty list draws nothing while loading. Once loading ends, the empty case shows
    // the centered placeholder instead.
    if (!list.isNullOrEmpty()) {
        // The LazyColumn fills the tab area and scrolls when the rows need more height than it
        // gets.
        LazyColumn(
            modifier = Modifier
                .padding(vertical = 10.dp)
                .fillMaxSize(),
            contentPadding = PaddingValues(horizontal = 9.dp, vertical = 3.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Each row's claim passes its own item to getTaskReward. contentType is the item's
            // class, so every row shares one reuse pool.
            items(
                list,
                key = { it.hashCode() },
                contentType = { it::class }) { item ->
                TaskListItem(item) { getTaskReward(item) }
            }
        }
    } else if (!isLoading()) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            cn.a()
        }
    }

}

/**
 * Draws one 243 by 63 dp card painted with task_item_bg. It has a left column with the title and
 * reward, and a claim button aligned to the center end.
 */
@Composable
private fun TaskListItem(
    item: TaskItem,
    getTaskReward: () -> Unit
) {
    Box(
        modifier = Modifier
                .padding(vertical = 2.dp)
                .size(width = 243.dp, height = 63.dp).paintFullBounds(painterResource(id = R.drawable.task_item_bg)),
        contentAlignment = Alignment.TopStart
    ) {
        // The text row starts 12 dp in and is limited to 158 by 49 dp, so a long title wraps
        // within that width instead of widening the card.
        Row(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = 12.dp)
                .width(158.dp)
                .height(49.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // The column centers its two lines vertically within the row's 49 dp.
            Column(
                modifier = Modifier
                    .padding(start = 2.dp)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // Type 4 tasks show no counter. Other types cap the shown progress at the
                // condition, so 7 done of 5 reads "(5/5)".
                Text(
                    item.taskTitle + if (item.taskType != 4) "(${
                        if (item.currentNum > item.taskCondition) item.taskCondition
                        else item.currentNum
                    }/${item.taskCondition})" else "",
                    color = ym.s(),
                    fontSize = 12.3.sp,
                    style = LocalTextStyle.current.copy(
                        shadow = Shadow(color = ym.d(), offset = Offset(0f, 10f), blurRadius = 10f)
                    )
                )

                // The reward line shows the gold drawable through te0.a and the amount with a plus
                // sign, so 120 reads "+120".
                Row(
                    modifier = Modifier.padding(top = 5.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    te0.a(
                        painterResource(id = R.drawable.gold),
                        Modifier
                            .padding(end = 2.dp)
                            .size(16.dp)
                    )
                    // The amount gets a fixed 50 by 20 dp box to size its text in.
                    AutoSizeStrokeText(
                        "+" + item.taskRewardGold,
                        modifier = Modifier
                            .padding(start = 5.dp)
                            .size(width = 50.dp, height = 20.dp),
                        fontSize = 12.3.sp
                    )
                }
            }
        }


        // Keyed on item, so a new item recomputes completion. The button is enabled once
        // currentNum reaches taskCondition, e.g. 5 of 5.
        val clickAbleEnable by remember(item) {
            derivedStateOf {
                // The comparison is inclusive and has no upper cap, so 7 done of 5 enables the
                // button just as 5 of 5 does.
                item.currentNum >= item.taskCondition
            }
        }

        // clickAbleEnable drives both the click gate and the background drawable, so the button's
        // look and its response come from one value.
        Box(
            modifier = Modifier
                        .padding(end = 8.dp)
                        .align(Alignment.CenterEnd)
                        .size(width = 83.dp, height = 35.dp).clickableScale {
                    // Taps on an unfinished task do nothing. Only the background image signals
                    // this state.
                    if (clickAbleEnable)
                        getTaskReward()
                }.paintFullBounds(painterResource(id = if (clickAbleEnable) R.drawable.login_button_bg else R.drawable.shop_text_bg)).animateContentSize()
        ) {
            // The label row fills the button, and the text's 5 dp bottom padding lifts it above
            // center.
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                AutoSizeStrokeText(
                    stringResource(id = R.string.lingqu),
                    modifier = Modifier
                        .padding(bottom = 5.dp)
                        .fillMaxSize(),
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center
                )
            }

            // The "AD" tag is pinned to the top end of the claim button, 10 dp in from the edge,
            // with only its bottom corners rounded.
            Box(
                modifier = Modifier
                    .padding(end = 10.dp)
                    .align(Alignment.TopEnd)
                    .size(width = 22.dp, height = 10.dp)
                    .background(
                        color = Color(0xFF3552DC), shape = RoundedCornerShape(
                            bottomEnd = 5.dp,
                            bottomStart = 5.dp
                        )
                    ),
                contentAlignment = Alignment.Center
            ) {
                Text("AD", color = Color.White, fontSize = 8.sp)
            }
        }
    }
}

/**
 * Holds its own nav controller, so tab switching stays inside this composable. The lists arrive as
 * values, while loading, the dots and the selection arrive as lambdas read by the children that
 * show them.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun TaskPageUI(
    animationState: MutableTransitionState<Boolean>,
    daily: List<TaskItem>?,
    achievements: List<TaskItem>?,
    dayTaskDot: () -> Boolean,
    achievementTasksDot: () -> Boolean,
    isLoading: () -> Boolean,
    getTaskReward: (TaskItem) -> Unit,
    onDismissCallback: () -> Unit
) {
    // A new controller is remembered each time TaskPageUI enters composition, so the dialog always
    // opens on the daily tab.
    val navController = rememberAnimatedNavController()
    // Collecting the back stack entry as state recomposes this function on every navigation, which
    // refreshes currentRoute below.
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    // Whether the "daily" tab is the current destination, recomputed on back stack changes
    val currentRoute = remember(navBackStackEntry) {
        // With no back stack entry yet this yields false, so the achievements button draws as
        // selected until the first destination appears.
        navController.currentBackStackEntry?.destination?.hierarchy?.any { it.route == "daily" }
            ?: false
    }
    AnimatedVisibility(
        visibleState = animationState,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // The column draws its background brush at 0.9 alpha. The empty no-indication click takes
        // taps on the backdrop without a ripple.
        Column(
            modifier = Modifier.background(brush = SolidColor(ym.c()), alpha = 0.9f).clickableNoIndication {},
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            CommonTopBar()

            // Three references are laid out here. The tab row is pinned to the top and stretched
            // across. The close icon sits on the row's vertical center at the end. The nav host
            // fills from the row's bottom to the parent's bottom.
            ConstraintLayout(modifier = Modifier.fillMaxSize(), content = {
                val (rowComp, contentComp, closeComp) = createRefs()
                Row(
                    modifier = Modifier
                        .constrainAs(rowComp) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            // fillToConstraints makes the row span the parent's width, so the
                            // centered arrangement centers the two tabs across the parent rather
                            // than within a wrapped row.
                            width = Dimension.fillToConstraints
                        }
                        .padding(vertical = 9.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Selection is passed as a lambda so the button reads currentRoute when it
                    // draws.
                    TaskRowItemButton(stringResource(id = R.string.mrrw), { currentRoute }, dayTaskDot) {
                        // Popping before navigating keeps the back stack at a single entry, so
                        // switching tabs never piles up entries. Tapping the current tab pops and
                        // re-pushes it.
                        navController.popBackStack()
                        navController.navigate("daily")
                    }
                    Spacer(modifier = Modifier.width(10.dp))
                    // Negating currentRoute means exactly one tab looks selected at any time,
                    // including before the first destination exists.
                    TaskRowItemButton(stringResource(id = R.string.jrcj), { !currentRoute }, achievementTasksDot) {
                        navController.popBackStack()
                        navController.navigate("achievement")
                    }
                }
                te0.a(
                    painterResource(R.drawable.ic_dialog_close),
                    Modifier
                        .constrainAs(closeComp) {
                            centerVerticallyTo(rowComp)
                            // The close icon is centered on the tab row, 10 dp from the parent's
                            // end, and its tap calls onDismissCallback directly.
                            end.linkTo(parent.end, margin = 10.dp)
                        }
                        .size(25.dp)
                        .clickableScale(onClick = onDismissCallback),
                    contentScale = ContentScale.FillHeight
                )

                AnimatedNavHost(
                    modifier = Modifier
                        .constrainAs(contentComp) {
                            top.linkTo(anchor = rowComp.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            bottom.linkTo(parent.bottom)
                            width = Dimension.fillToConstraints
                            // The preferred height is 38 + 241 * 4 + 35 = 1037 dp, bounded by the
                            // bottom (unlinked, the list got no height), and the list scrolls within it.
                            height = Dimension.preferredValue(
                                38.dp + 241.dp * 4 + 35.dp
                            )
                        }
                        .animateContentSize()
                        .fillMaxWidth(),
                    navController = navController, startDestination = "daily"
                ) {
                    // buildGraph receives the lists as read in TaskDialog's composition, together
                    // with the loading and reward callbacks.
                    buildGraph(daily, isLoading, getTaskReward, achievements)
                }

            })

        }
    }
}

/**
 * showBadge defaults to never. isSelected and showBadge are lambdas, so the button reads them as
 * it composes.
 */
@Composable
fun TaskRowItemButton(
    text: String,
    isSelected: () -> Boolean,
    showBadge: () -> Boolean = { false },
    clickableAction: () -> Unit
) {
    // The outer box fixes the button's slot at 101 by 45 dp, and the badge is aligned within it.
    Box(
        modifier = Modifier.size(width = 101.dp, height = 45.dp),
        contentAlignment = Alignment.TopStart
    ) {

        // The inner box holds the click and the tab background: task_select_bg when selected and
        // task_unselect_bg otherwise.
        Box(
            modifier = Modifier.size(width = 102.dp, height = 43.dp).clickableScale {
                    clickableAction()
                }.paintFullBounds(painterResource(
                    id = if (isSelected())
                        R.drawable.task_select_bg else
                        R.drawable.task_unselect_bg
                )).animateContentSize(),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label fills the button, centered at 16 sp and lifted by its 5 dp bottom
                // padding.
                AutoSizeStrokeText(
                    text,
                    modifier = Modifier
                        .padding(bottom = 5.dp)
                        .fillMaxSize(),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center
                )
            }
        }

        // The badge sits at the top end, shifted 3 dp right and 5 dp up so it overhangs the button
        // corner.
        if (showBadge()) {
            dn.a(
                Modifier
                    .align(Alignment.TopEnd)
                    .offset(x = 3.dp, y = (-5).dp)
            )
        }
    }
}
