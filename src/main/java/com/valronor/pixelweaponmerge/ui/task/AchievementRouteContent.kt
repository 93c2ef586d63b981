/*
 * Body of the "achievement" route: forwards its task list, flag provider and tap callback
 * unchanged to TaskListContent.
 */
package com.valronor.pixelweaponmerge.ui.task

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.valronor.pixelweaponmerge.http.bean.task.TaskItem

/**
 * tasks may be null and is passed on as is.
 */
@Composable
fun AnimatedVisibilityScope.AchievementRouteContent(
    entry: NavBackStackEntry,
    tasks: List<TaskItem>?,
    showAchievement: () -> Boolean,
    onTaskItem: (TaskItem) -> Unit
) {
    // 成就频道
    TaskListContent(tasks, showAchievement) { taskItem -> onTaskItem(taskItem) }
}
