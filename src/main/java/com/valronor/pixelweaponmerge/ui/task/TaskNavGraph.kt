package com.valronor.pixelweaponmerge.ui.task

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import com.google.accompanist.navigation.animation.composable
import com.valronor.pixelweaponmerge.http.bean.task.TaskItem

/**
 * The route names "daily" and "achievement" must match the strings passed to navigate() and
 * startDestination in TaskCardContent and TaskPageUI. Otherwise navigation finds no destination.
 */
@OptIn(ExperimentalAnimationApi::class)
fun NavGraphBuilder.buildGraph(
    dailyTasks: List<TaskItem>?,
    showAchievement: () -> Boolean,
    onTaskItem: (TaskItem) -> Unit,
    achievements: List<TaskItem>?
) {
    composable(
        route = "daily",
        enterTransition = DailyEnterTransition,
        exitTransition = DailyExitTransition,
    ) {
        // 日常频道
        TaskListContent(dailyTasks, showAchievement, onTaskItem)
    }

    composable(
        route = "achievement",
        enterTransition = AchievementEnterTransition,
        exitTransition = AchievementExitTransition
    ) {
        // Shares showAchievement and onTaskItem with the daily route.
        AchievementRouteContent(
            entry = it,
            tasks = achievements,
            onTaskItem = onTaskItem,
            showAchievement = showAchievement
        )
    }
}

// The daily list comes in from the left and leaves to the left; the achievements come in from the
// right and leave to the right.
val DailyEnterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = { slideInHorizontally { -it } }
val DailyExitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = { slideOutHorizontally { -it } }
val AchievementEnterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = { slideInHorizontally { it } }
val AchievementExitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = { slideOutHorizontally { it } }
