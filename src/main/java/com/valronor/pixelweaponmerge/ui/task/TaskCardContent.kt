/*
 * Lays out the task dialog in a ConstraintLayout: a card centred in the parent, a title banner on
 * the card's top, two tabs under the banner, a close button at the card's top-end corner and a
 * navigation host under the tabs. Tab taps run the caller's callback, then move the shared
 * controller to a route that buildGraph registers.
 */
package com.valronor.pixelweaponmerge.ui.task

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.core.LoadingUi
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.animation.AnimatedNavHost
import com.valronor.pixelweaponmerge.http.bean.task.TaskItem
import androidx.core.AutoSizeStrokeText
import androidx.core.clickableScale
import androidx.core.paintFullBounds
import androidx.core.te0
import androidx.core.y62

// Content of the task dialog's ConstraintLayout.
@Composable
@OptIn(ExperimentalAnimationApi::class)
fun ConstraintLayoutScope.TaskCardContent(
    visibilityScope: AnimatedVisibilityScope,
    navController: NavHostController,
    showAchievement: () -> Boolean,
    isDaily: Boolean,
    onDailyClick: () -> Unit,
    onAchievementClick: () -> Unit,
    onClose: () -> Unit,
    dailyTasks: List<TaskItem>,
    onTaskItem: (TaskItem) -> Unit,
    achievements: List<TaskItem>
) {
    // The refs exist before any constrainAs block runs, so the title can link to the card even
    // though the card is declared later.
    val (title, card, tabs) = createRefs()

    // Title banner with its text
    Box(
        modifier = Modifier
            .size(178.dp, 122.dp)
            .constrainAs(title) {
                // Top-to-top linking makes the banner's top edge match the card's, so the banner
                // overlaps the card's upper area.
                top.linkTo(card.top)
                centerHorizontallyTo(card)
            }
            .paintFullBounds(painterResource(2131231574))
    ) {
        AutoSizeStrokeText(
            stringResource(2131886403),
            Modifier
                .padding(top = 20.dp)
                .fillMaxWidth()
                .align(Alignment.TopCenter),
            fontSize = 28.sp,
            textAlign = TextAlign.Center
        )
    }

    // Card background
    te0.a(
        painterResource(2131231514),
        Modifier
            .size(314.dp, 489.dp)
            .constrainAs(card) {
                centerTo(parent)
            }
    )

    // Daily / achievement tabs
    Row(
        modifier = Modifier.constrainAs(tabs) {
            top.linkTo(title.bottom)
            centerHorizontallyTo(title)
        }
    ) {
        // The two tabs get isDaily and its negation, so their selected values always differ.
        TaskRowItemButton(stringResource(2131886401), { isDaily }) {
            onDailyClick()
            // navigate is called with no options, so each tap adds another entry for the route to
            // the back stack, even if that route is already shown.
            navController.navigate("daily")
        }
        Spacer(Modifier.width(15.dp))
        TaskRowItemButton(stringResource(2131886400), { !isDaily }) {
            onAchievementClick()
            navController.navigate("achievement")
        }
    }

    // Close button
    val closeButton = createRef()
    // animateEnterExit is only defined on AnimatedVisibilityScope, hence with(visibilityScope);
    // the button then enters with the transition from y62.a(500).
    val closeModifier = with(visibilityScope) {
        Modifier
            .constrainAs(closeButton) {
                top.linkTo(card.top)
                end.linkTo(card.end)
            }
            .animateEnterExit(enter = y62.a(500))
    }
    te0.a(
        painterResource(2131231513),
        closeModifier
            .size(25.dp)
            .clickableScale(onClick = { onClose() }),
        contentScale = ContentScale.FillHeight
    )

    val navHost = createRef()
    // startDestination must match a route registered by buildGraph, or the host has no start
    // screen.
    AnimatedNavHost(
        navController = navController,
        startDestination = "daily",
        modifier = Modifier.constrainAs(navHost) {
            top.linkTo(tabs.bottom)
            centerHorizontallyTo(card)
        }
    ) {
        buildGraph(dailyTasks, showAchievement, onTaskItem, achievements)
    }

    // Overlay shown while showAchievement() returns true
    if (showAchievement()) {
        val overlay = createRef()
        // The overlay uses the same anchors as the navigation host and is emitted after it, so it
        // draws on top of the list; showAchievement() is read on each composition here.
        LoadingUi(
            modifier = Modifier.constrainAs(overlay) {
                top.linkTo(tabs.bottom)
                centerHorizontallyTo(card)
            }
        )
    }
}
