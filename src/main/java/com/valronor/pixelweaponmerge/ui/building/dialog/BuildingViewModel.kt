/*
 * Handles building placement for the dialog. Each path first checks the game store's board for a
 * free slot, then dispatches GameAction.GenerateBuilding. An instant build uses a count of 3, a
 * paid purchase uses 2 once it succeeds, and a recycle action passes its own count. A purchase
 * also checks the diamond balance and sets loadingState on and off around the request.
 */
package com.valronor.pixelweaponmerge.ui.building.dialog

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.core.BuildingBoardOps
import androidx.core.LoadingFlag
import androidx.core.cc2
import androidx.core.e62
import androidx.core.kt
import androidx.core.o9
import com.valronor.pixelweaponmerge.R
import com.valronor.pixelweaponmerge.app.App
import com.valronor.pixelweaponmerge.base.viewmodel.BaseViewModel
import com.valronor.pixelweaponmerge.http.bean.building.BuildingBuyBean
import com.valronor.pixelweaponmerge.ui.game.GameAction
import com.valronor.pixelweaponmerge.ui.game.GameStore

/**
 * ViewModel：协调建筑购买流程
 *
 */
class BuildingViewModel : BaseViewModel() {

    /**
     * Built on first access through LoadingStateFactory. setLoading copies the flag, so its other
     * LoadingFlag fields are kept.
     */
    val loadingState: MutableState<LoadingFlag> by lazy(LoadingStateFactory)

    val itemList: SnapshotStateList<Int> by lazy(ItemListFactory)

    fun items(): List<Int> = itemList

    init {
        populateItems()
    }

    /**
     * 处理建筑触发事件
     *
     * @param position 建筑格子编号
     */
    fun buildInstant(position: Int) {
        // With no free slot, the no-place string goes to e62.a and the count stays unchanged.
        if (!BuildingBoardOps.hasEmptySlot(GameStore.viewModel().items)) {
            e62.a(App.instance.getString(R.string.game_no_place))
            return
        }
        // The count goes up before placing, so a stored 4 for this position becomes 5.
        kt.setInstantCount(position, kt.instantCount(position) + 1)
        placeBuilding(position, 3)
    }

    /**
     * 触发购买流程，完成后放置建筑
     */
    fun buyBuilding(slot: Int, cost: Int) {
        // Diamonds are checked before slots, so when both fall short only the diamond string is
        // passed on. A balance equal to the cost passes.
        if (cc2.assets.value.diamond < cost) {
            e62.a(App.instance.getString(R.string.game_not_enough_diamonds))
            return
        }
        if (!BuildingBoardOps.hasEmptySlot(GameStore.viewModel().items)) {
            e62.a(App.instance.getString(R.string.game_no_place))
            return
        }
        // Loading is cleared on both success and error, so a failed request does not leave the
        // flag set.
        h<BuildingBuyBean>(
            loading = { setLoading(true) },
            success = { response ->
                setLoading(false)
                placeBuilding(slot, 2)
                cc2.j(response.assetsVO)
            },
            error = { _ -> setLoading(false) },
            requestBlock = { buildCount(cost) },
            fetch = ::fetchBuyResult,
        )
    }

    /**
     * 根据动作执行不同流程
     *
     * @param action 建筑动作
     */
    fun handleAction(action: BuildingAction) {
        when (action) {
            is BuildingAction.ChangeRecycleState -> {
                placeBuilding(action.position, action.count)
            }

            is BuildingAction.BoxClick -> buyBuilding(action.slot, action.cost)
            is BuildingAction.DismissAction -> buildInstant(action.position)
        }
    }

    private fun placeBuilding(position: Int, count: Int) {
        GameStore.dispatch(GameAction.GenerateBuilding(position, true, count, false))
    }

    /**
     * Clearing first stops repeated calls from growing the list. It always ends with 500 entries,
     * 1 to 500.
     */
    fun populateItems() {
        val range = (1..500)
        val seeds = range.toList()
        itemList.clear()
        itemList.addAll(seeds)
    }

    private fun setLoading(loading: Boolean) {
        loadingState.value = loadingState.value.copy(loading = loading)
    }

    private suspend fun fetchBuyResult(api: o9, sign: String, payload: Map<String, Any?>): BuildingBuyBean {
        return api.e(sign, payload).apiResult().data
    }
}
