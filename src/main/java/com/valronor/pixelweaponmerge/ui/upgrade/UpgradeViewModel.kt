/*
 * Holds the upgrade screen's data in one Compose state, replaced via copy() on every change.
 * dispatch sends Init to the config request and Buy to the upgrade request, and both run through
 * BaseViewModel.launch. Loading goes true when a request starts and false when it succeeds or
 * fails. init seeds income and sale price from kt before any request.
 */
package com.valronor.pixelweaponmerge.ui.upgrade

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.core.cc2
import androidx.core.kt
import androidx.core.yb2
import com.valronor.pixelweaponmerge.base.viewmodel.BaseViewModel
import com.valronor.pixelweaponmerge.http.bean.upgrade.UpgradeBean
import com.valronor.pixelweaponmerge.http.bean.upgrade.UpgradeConfigBean

class UpgradeViewModel : BaseViewModel() {

    /**
     * Declared above init, which reads it, so the lazy delegate is created on that first read.
     */
    private val state: MutableState<yb2> by lazy {
        mutableStateOf(yb2())
    }

    val uiState: State<yb2>
        get() = state

    init {
        state.value = state.value.copy(
            outlineIncome = kt.m(),
            salePrice = kt.c()
        )
    }

    fun dispatch(action: GameAction) {
        when (action) {
            is GameAction.Init -> loadUpgradeConfig()
            is GameAction.Buy -> startUpgrade(action.type)
        }
    }

    /**
     * Success updates only the two prices, so outlineIncome and salePrice keep the values set
     * earlier.
     */
    fun loadUpgradeConfig() {
        launch(
            requestBlock = { api, _, params ->
                api.o(params).apiResult().data
            },
            onStart = { setLoading(true) },
            onSuccess = { config: UpgradeConfigBean ->
                state.value = state.value.copy(
                    loading = false,
                    oPrice = config.oPrice,
                    sPrice = config.sPrice
                )
            },
            onError = { setLoading(false) }
        )
    }

    private fun setLoading(loading: Boolean) {
        state.value = state.value.copy(loading = loading)
    }

    /**
     * id is the Buy action's type. On success the bean's values go to cc2 and kt first, then one
     * copy sets income, sale price and both prices together.
     */
    fun startUpgrade(id: Int) {
        launch(
            requestBlock = { api, url, params -> api.v(url, params).apiResult().data },
            onStart = { setLoading(true) },
            onSuccess = { bean: UpgradeBean ->
                cc2.j(bean.assetsVO)
                kt.T(bean.outlineIncome)
                cc2.t(bean.salePrice)
                state.value = state.value.copy(
                    loading = false,
                    outlineIncome = bean.outlineIncome,
                    salePrice = bean.salePrice,
                    oPrice = bean.oPrice,
                    sPrice = bean.sPrice
                )
            },
            onError = { setLoading(false) },
            paramsBlock = { p(id) }
        )
    }
}
