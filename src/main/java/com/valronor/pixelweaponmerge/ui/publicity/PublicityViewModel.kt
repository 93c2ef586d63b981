/*
 * Drives the publicity dialog's state. Events either change only the loading flag or go through
 * request. request sets loading when a call starts. On success it replaces the whole rh1 from the
 * returned PublicityBean and stores its collected gold. On failure only loading is cleared, so the
 * previous offer stays shown.
 */
package com.valronor.pixelweaponmerge.ui.publicity

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.core.ad2
import androidx.core.cc2
import androidx.core.e62
import androidx.core.o9
import androidx.core.rh1
import androidx.core.td
import androidx.core.to1
import com.valronor.pixelweaponmerge.base.viewmodel.BaseViewModel
import com.valronor.pixelweaponmerge.http.bean.publicity.PublicityBean

class PublicityViewModel : BaseViewModel() {
    private val state = mutableStateOf(rh1())
    val uiState: State<rh1> get() = state

    private val gold = mutableStateOf(0L)

    /** The gold the gift has credited in this stage. */
    val collected: State<Long> get() = gold

    fun onEvent(event: PublicityEvent) {
        when (event) {
            // Loading the offer uses the default parameters built by b(). A purchase passes
            // ad2.b() only for type 1 and null otherwise.
            PublicityEvent.Shown -> request { api, _, params -> api.publicityInfo(params).apiResult().data }
            is PublicityEvent.PublicityAdToggleEvent -> state.value = state.value.copy(loading = event.visible)
            // The ad's "started" record goes with an ad purchase.
            is PublicityEvent.PublicityPurchaseEvent -> request({ publicityBuy(event.type, ad2.b().takeIf { event.type == 1 }) }) { api, url, params ->
                api.publicityBuy(url, params).apiResult().data
            }
        }
    }

    /**
     * params runs on a to1 receiver to build the td, and call gets o9, a url and the parameter
     * map. cc2.j receives the bean's assetsVO before the state changes.
     */
    private fun request(params: to1.() -> td = { b() }, call: suspend (o9, String, Map<String, Any>) -> PublicityBean) = launch(
        onStart = { state.value = state.value.copy(loading = true) },
        onSuccess = { bean: PublicityBean ->
            cc2.j(bean.assetsVO)
            gold.value = bean.collected
            state.value = rh1(false, bean.claimed, bean.adNum, bean.price, bean.adMax, bean.gift)
        },
        onError = {
            state.value = state.value.copy(loading = false)
            it.a()?.let(e62::a)
        },
        paramsBlock = params,
        requestBlock = call,
    )
}
