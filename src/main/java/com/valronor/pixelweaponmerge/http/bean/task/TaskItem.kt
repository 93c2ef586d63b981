package com.valronor.pixelweaponmerge.http.bean.task

/** A task: list 1 daily or 2 achievements (taskBigType), its progress against its condition and its gold; type 4 shows no counter. */
data class TaskItem(
    val currentNum: Int = 0,
    val taskBigType: Int = 0,
    val taskCondition: Int = 0,
    val taskId: Int = 0,
    val taskRewardGold: Int = 0,
    val taskTitle: String = "",
    val taskType: Int = 0
)
