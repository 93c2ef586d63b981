/*
 * Holds the task screen's state: one k42 value with loading, error and claimable flags, plus a map
 * of task lists keyed 1 for daily tasks and 2 for achievement tasks. dispatch sends UI actions to
 * loading, claiming or the flag setters. loadTasks fills the map, and claimReward removes the
 * claimed task on success; both then recompute the claimable flags, which also set
 * AppServices.instance.hasClaimableTask. Each change replaces state.value with a copy, so
 * observers of stateFlow see a new object.
 */
package com.valronor.pixelweaponmerge.ui.task

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.core.ad2
import androidx.core.cc2
import androidx.core.i42
import androidx.core.k42
import androidx.core.kt
import androidx.core.l22
import androidx.core.n90

import com.valronor.pixelweaponmerge.base.viewmodel.BaseViewModel
import com.valronor.pixelweaponmerge.global.AppActions
import com.valronor.pixelweaponmerge.global.AppServices
import com.valronor.pixelweaponmerge.http.bean.task.TaskItem
import com.valronor.pixelweaponmerge.http.bean.task.TaskListBean
import com.valronor.pixelweaponmerge.http.bean.task.TaskRewardBean

class TaskViewModel : BaseViewModel() {

    val state by lazy {
        mutableStateOf(
            k42()
        )
    }

    val taskLists by lazy {
        mutableStateMapOf<Int, SnapshotStateList<TaskItem>>()
    }

    /**
     * Read-only view of state, so callers cannot assign to it.
     */
    val stateFlow: State<k42> get() = state

    val taskListMap: Map<Int, SnapshotStateList<TaskItem>> get() = taskLists

    fun setErrorInfo(err: i42?) {
        state.value = state.value.copy(errorInfo = err)
    }

    fun setRefreshing(b: Boolean) {
        state.value = state.value.copy(loading = b)
    }

    fun dispatch(vi: TaskAction) {
        when (vi) {
            TaskAction.Refresh -> {
                loadTasks()
            }

            is TaskAction.Claim -> {
                claimReward(vi.taskBigType, vi.taskId, vi.currentNum, vi.taskRewardGold)
            }

            is TaskAction.ClearStateEvent -> {
                setErrorInfo(vi.errorInfo)
            }

            is TaskAction.RetryFlagChanged -> {
                setRefreshing(vi.retry)
            }
        }
    }

    /**
     * On success both lists are replaced, and updateClaimableStates runs after the assignments so
     * it reads the new data. On error only loading is cleared, and the old lists stay.
     */
    fun loadTasks() {
        // 加载任务列表数据
        launch(
            onStart = {
                setRefreshing(true)
            },
            onSuccess = { data: TaskListBean ->
                taskLists[1] = data.dayTasks.toMutableStateList()
                taskLists[2] = data.achievementTasks.toMutableStateList()
                setRefreshing(false)
                updateClaimableStates()
            },
            onError = { setRefreshing(false) },
            paramsBlock = {
                m(kt.mergeCount())
            },
            requestBlock = { service, url, params ->
                service.i(url, params)
                    .apiResult().data
            }
        )
    }

    /**
     * A task is claimable when currentNum >= taskCondition, so 5 of 5 counts but 4 of 5 does not.
     * A missing list leaves its flag as it was, and an empty list sets it to false. The global
     * flag is true if either flag is true.
     */
    fun updateClaimableStates() {
        taskListMap[1]?.let {
            val hasDailyTasks = it.any { item -> item.currentNum >= item.taskCondition }
            state.value = state.value.copy(dayClaimable = hasDailyTasks)
        }

        taskListMap[2]?.let {
            val hasAchievementTasks = it.any { item -> item.currentNum >= item.taskCondition }
            state.value = state.value.copy(achievementClaimable = hasAchievementTasks)
        }

        val value = state.value
        AppServices.instance.hasClaimableTask.value = value.dayClaimable || value.achievementClaimable
    }

    /**
     * listId must be a map key (1 or 2); dispatch passes taskBigType here and taskRewardGold as
     * rewardId.
     */
    fun claimReward(listId: Int, taskId: Int, currentNum: Int?, rewardId: Int) {
        launch(
            onStart = {
                setRefreshing(true)
            },
            onSuccess = { data: TaskRewardBean ->
                setRefreshing(false)
                cc2.j(data.assetsVO)

                n90.a(AppActions.GlobalAction(l22(1, rewardId, false)))

                taskListMap[listId]?.let { list ->
                    val item = list.firstOrNull { it.taskId == taskId }
                    // Only the first task with a matching taskId is removed. If none matches, the
                    // list is unchanged, but the flags are still recomputed.
                    if (item != null) {
                        list.remove(item)
                    }
                }
                updateClaimableStates()
            },
            onError = {
                // Error codes -100 and 502 keep the failed claim in the state
                if (it.b() == -100 || it.b() == 502) {
                    // The claim arguments are kept in errorInfo until a ClearStateEvent replaces
                    // it.
                    state.value = state.value.copy(
                        loading = false,
                        errorInfo = i42(it.b(), listId, taskId, currentNum, rewardId)
                    )
                } else {
                    // For any other error code only loading is cleared, and errorInfo keeps its
                    // previous value.
                    setRefreshing(false)
                }
            },
            requestBlock = { service, url, params ->
                service.k(url, params)
                    .apiResult().data
            },
            paramsBlock = {
                n(taskId, currentNum, ad2.b())
            }
        )
    }
}
