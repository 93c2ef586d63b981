package com.valronor.pixelweaponmerge.ui.building.dialog

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.core.ApiService
import androidx.core.AssetsStore
import androidx.core.BuildingBoardOps
import androidx.core.LoadingFlag
import androidx.core.SaveManager
import androidx.core.ToastHelper
import com.valronor.pixelweaponmerge.R
import com.valronor.pixelweaponmerge.app.App
import com.valronor.pixelweaponmerge.base.viewmodel.BaseViewModel
import com.valronor.pixelweaponmerge.http.bean.building.BuildingBuyBean
import com.valronor.pixelweaponmerge.http.result.ApiResult
import com.valronor.pixelweaponmerge.ui.game.GameAction
import com.valronor.pixelweaponmerge.ui.game.GameStore

/**
 * ViewModel：协调建筑购买流程
 *
 */
class BuildingViewModel : BaseViewModel() {

    val loadingState: MutableState<LoadingFlag> by lazy(LoadingStateFactory)

    /**
     * Declared before init, so the delegate exists when populateItems reads it.
     */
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
        if (!BuildingBoardOps.hasEmptySlot(GameStore.viewModel.state().slots())) {
            ToastHelper.show(App.instance.getString(R.string.game_no_place))
            return
        }
        // Raises the stored count for this position locally before placing.
        val count = SaveManager.getCount(position) + 1
        SaveManager.setCount(position, count)
        // Instant builds pass count 3, bought ones 2, and recycle passes its own.
        placeBuilding(position, 3)
    }

    /**
     * 触发购买流程，完成后放置建筑
     */
    fun buyBuilding(slot: Int, cost: Int) {
        // Both checks run before any request: diamonds first, then a free slot.
        if (AssetsStore.assets.state().value < cost) {
            ToastHelper.showToast(App.instance.getString(R.string.game_not_enough_diamonds))
            return
        }
        if (!BuildingBoardOps.hasEmptySlot(GameStore.viewModel.state().slots())) {
            ToastHelper.show(App.instance.getString(R.string.game_no_place))
            return
        }
        // Loading is cleared on success and on error alike.
        h<BuildingBuyBean>(
            loading = { setLoading(true) },
            success = { response ->
                setLoading(false)
                placeBuilding(slot, 2)
                AssetsStore.assets.update(response.assetsVO)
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
                placeBuilding(action.position(), action.count())
            }

            is BuildingAction.BoxClick -> buyBuilding(action.slot(), action.cost())
            is BuildingAction.DismissAction -> buildInstant(action.position())
        }
    }

    private fun placeBuilding(position: Int, count: Int) {
        GameStore.viewModel.dispatch(
            GameAction.PlaceBuilding(position, true, count)
        )
    }

    fun populateItems() {
        // Holds 1 to 500; clearing first stops repeat calls from duplicating items.
        val range = (1..500)
        val seeds = range.toList()
        itemList.clear()
        itemList.addAll(seeds)
    }

    private fun setLoading(loading: Boolean) {
        // A new value is assigned so state observers see the change.
        loadingState.value = loadingState.value.copy(loading = loading)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun fetchBuyResult(api: ApiService, builder: String, payload: Map<String, Any?>): BuildingBuyBean {
        // The cast checks only ApiResult; the type argument is erased and unchecked.
        val result = api.request<BuildingBuyBean>(builder, payload) as ApiResult<BuildingBuyBean>
        return result.apiResult().data
    }
}
