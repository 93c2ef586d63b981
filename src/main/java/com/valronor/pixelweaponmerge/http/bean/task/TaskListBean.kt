package com.valronor.pixelweaponmerge.http.bean.task

/** The daily tasks and the achievements. */
data class TaskListBean(
    val dayTasks: List<TaskItem> = emptyList(),
    val achievementTasks: List<TaskItem> = emptyList()
)
