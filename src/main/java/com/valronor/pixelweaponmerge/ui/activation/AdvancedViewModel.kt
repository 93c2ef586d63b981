package com.valronor.pixelweaponmerge.ui.activation

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.core.cc2
import androidx.core.e62
import androidx.core.h3
import androidx.core.or
import com.valronor.pixelweaponmerge.R
import com.valronor.pixelweaponmerge.base.viewmodel.BaseViewModel

class AdvancedViewModel : BaseViewModel() {
    private val canActivateState by lazy { mutableStateOf(false) }
    private val activationState by lazy { mutableStateOf(h3()) }

    fun getCanActivateState(): State<Boolean> = canActivateState
    fun getActivationState(): State<h3> = activationState

    private fun setLoading(loading: Boolean) {
        activationState.value = activationState.value.a(loading)
    }

    fun refreshActivation() {
        launchRequest({ setLoading(true) }, {
            // Set before the state update below, which reads it; equal counts qualify, so 5 of 5
            // allows activation.
            canActivateState.value = it.currentBigTurntable >= it.requireBigTurntable
            activationState.value = activationState.value.a(
                false,
                it,
                it.requireLogin && it.currentIsLogin && canActivateState.value
            )
        }, { setLoading(false) }) { api, key, params ->
            api.q(params).apiResult().data
        }
    }

    fun activate(onNext: (String) -> Unit) {
        launchRequest({ setLoading(true) }, {
            cc2.n(true)
            // Loading is cleared here and again in the last handler.
            activationState.value = activationState.value.a(false)
            e62.a(or.d(R.string.latest_activate_success))
            // No navigation happens when the response has no web URL.
            it.webUrl?.let(onNext)
        }, { setLoading(false) }) { api, key, params ->
            api.m(params).apiResult().data
        }
    }

    fun handleAction(action: ActivationAction) {
        when (action) {
            is ActivationAction.Refresh -> refreshActivation()
            is ActivationAction.Activate -> activate(action.onNext)

        }
    }
}
