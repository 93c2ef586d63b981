/*
 * Keeps the shop screen's state as one observable yu1. loadShop fills its item list, and buyItem
 * applies a purchase result before sending a global action. Each update assigns a modified copy,
 * so Compose observers see every change. onAction routes UI events to these methods.
 */
package com.valronor.pixelweaponmerge.ui.shop

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.ad2
import androidx.core.cc2
import androidx.core.l22
import androidx.core.n90
import androidx.core.xu1
import androidx.core.yu1
import com.valronor.pixelweaponmerge.base.viewmodel.BaseViewModel
import com.valronor.pixelweaponmerge.global.AppActions
import com.valronor.pixelweaponmerge.http.bean.shop.ShopBuyBean
import com.valronor.pixelweaponmerge.http.bean.shop.ShopListBean
import com.valronor.pixelweaponmerge.http.bean.shop.ShopSku

class ShopViewModel : BaseViewModel() {
    /**
     * The state is created on the first read of state, so no MutableState exists until something
     * touches it.
     */
    private val stateHolder: Lazy<MutableState<yu1>> = lazy(ShopStateFactory)

    val state: MutableState<yu1>
        get() {
            return stateHolder.value
        }

    val uiState: State<yu1>
        get() = state

    fun setLoading(loading: Boolean) {
        state.value = state.value.copy(loading = loading)
    }

    fun setError(error: xu1?) {
        state.value = state.value.copy(error = error)
    }

    fun loadShop() {
        // Both the success lambda and the failure lambda clear loading, so loading stops either
        // way.
        this.launch(
            {
                this.setLoading(true)
            },
            { shopListBean: ShopListBean ->
                this.setLoading(false)
                // Items are joined in the order gold, diamond, prop. For example, lists of 3, 2
                // and 4 items give 9 entries, with the props at indexes 5 to 8.
                val newArrayList = ArrayList<ShopSku>()
                newArrayList.addAll(shopListBean.goldList)
                newArrayList.addAll(shopListBean.diamondList)
                newArrayList.addAll(shopListBean.propList)
                state.value = state.value.copy(list = newArrayList)
            },
            {
                this.setLoading(false)
            },
            requestBlock = { api, _, map ->
                api.n(map).apiResult().data
            },
        )
    }

    fun buyItem(sku: ShopSku, autoBuy: Boolean) {
        // paramsBlock sends currentVodNum first only for goodsUseType 1, and -1 otherwise. It then
        // sends goodsId and ad2.b().
        this.launch(
            {
                if (autoBuy) {
                    this.setLoading(true)
                }
            },
            { shopBuyBean: ShopBuyBean ->
                this.setLoading(false)
                cc2.j(shopBuyBean.assetsVO)
                cc2.setProps(shopBuyBean.propVO)
                val toMutableList = state.value.list.toMutableList()
                val vdoNum = shopBuyBean.vdoNum
                // The item matching by goodsId is updated only when the response has a video
                // count. If no item matches, the list is reassigned unchanged.
                if (vdoNum != null) {
                    val indexOfFirst =
                        toMutableList.indexOfFirst { shopSku -> shopSku.goodsId == sku.goodsId }
                    if (indexOfFirst != -1) {
                        toMutableList[indexOfFirst] =
                            toMutableList[indexOfFirst].copy(currentVodNum = vdoNum)
                    }
                }
                state.value = state.value.copy(list = toMutableList)
                // The last flag is true only for goodsUseType 1 with an even count. For example,
                // vdoNum 4 gives true and 3 gives false. A null vdoNum counts as 1, so it gives
                // false.
                n90.a(
                    AppActions.GlobalAction(
                        l22(
                            sku.goodsType,
                            sku.goodsNum,
                            sku.goodsUseType == 1 && (shopBuyBean.vdoNum ?: 1) % 2 == 0
                        )
                    )
                )
            },
            { apiError ->
                val code = apiError.b()
                // Here a single copy both clears loading and sets the error, so the UI receives
                // both changes in one update.
                if ((code == -100 || code == 502) && sku.goodsUseType == 1) {
                    state.value = state.value.copy(loading = false, error = xu1(code, sku))
                } else {
                    this.setLoading(false)
                }
            },
            paramsBlock = {
                k(
                    if (sku.goodsUseType == 1) sku.currentVodNum else -1,
                    sku.goodsId,
                    ad2.b()
                )
            },
            requestBlock = { api, path, map ->
                api.z(path, map).apiResult().data
            },
        )
    }

    fun onAction(action: ShopAction) {
        // A refresh reloads the whole list. Dismissing a dialog replaces error with whatever the
        // action carries, including null.
        when (action) {
            is ShopAction.BuySkuAction -> this.buyItem(action.sku, action.autoBuy)
            is ShopAction.DismissDialogAction -> this.setError(action.errors)
            is ShopAction.ShopRefreshAction -> this.loadShop()
            is ShopAction.ShopLoadingAction -> this.setLoading(action.loading)
        }
    }
}
