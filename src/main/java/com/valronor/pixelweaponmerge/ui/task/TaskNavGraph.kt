package com.valronor.pixelweaponmerge.ui.task

import androidx.navigation.NavGraphBuilder
import com.valronor.pixelweaponmerge.base.compose.navigation.animation.composable
import com.valronor.pixelweaponmerge.http.bean.task.TaskItem

/**
 * The route names "daily" and "achievement" must match the strings passed to navigate() and
 * startDestination in TaskCardContent. Otherwise navigation finds no destination.
 */
fun NavGraphBuilder.buildGraph(
    dailyTasks: List<TaskItem>,
    showAchievement: () -> Boolean,
    onTaskItem: (TaskItem) -> Unit,
    achievements: List<TaskItem>
) {
    composable(
        route = "daily",
        enterTransition = DailyEnterTransition,
        exitTransition = DailyExitTransition,
    ) {
        // 日常频道
        TaskListContent(
            data = dailyTasks,
            showAchievement = showAchievement,
            onTaskItem = onTaskItem,
        )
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
