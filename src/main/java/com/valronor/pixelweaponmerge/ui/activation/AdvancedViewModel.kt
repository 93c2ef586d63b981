/*
 * Holds state for the advanced activation screen, and handleAction routes the screen's actions to
 * two requests. refreshActivation reads the server status and compares current and required
 * turntable counts. From that it derives the activation state and advancedOutcomeStamp. activate
 * asks the server to activate, shows a success message and marks the outcome pending. Each request
 * sets loading in its first callback and clears it in its third, and cc2.n(true) is called on a
 * successful activation or when awards are declared.
 */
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
    /** The outcome the title names: null while not activated. */
    val advancedOutcomeStamp = mutableStateOf<OutcomeEnum?>(null)

    fun getCanActivateStateView(): State<Boolean> = canActivateState
    fun getActivationStateView(): State<h3> = activationState

    private fun setLoading(loading: Boolean) {
        activationState.value = activationState.value.a(loading)
    }

    fun refreshActivation() {
        launchRequest({ setLoading(true) }, {
            // For example, current 3 against required 5 gives false, while 5 against 5 gives true.
            canActivateState.value = it.currentBigTurntable >= it.requireBigTurntable
            // A login counts only where the server requires one.
            activationState.value = activationState.value.a(
                false,
                it,
                (!it.requireLogin || it.currentIsLogin) && canActivateState.value
            )
            if (it.awardsDeclares != null) cc2.n(true)
            // Cases are checked in order, so declared awards win over a pending flag, and the
            // pending flag wins over the e() check.
            advancedOutcomeStamp.value = when {
                it.awardsDeclares != null -> OutcomeEnum.ADVANCED_ACTIVATED
                // Activation was asked for, but the server has not confirmed it yet.
                cc2.advanced.value -> OutcomeEnum.ADVANCED_PENDING
                // This branch is reached when e() of the state just built is false.
                !activationState.value.e() -> OutcomeEnum.ADVANCED_INSUFFICIENT_FUNDS
                else -> null
            }
        }, { setLoading(false) }) { api, key, params ->
            api.q(params).apiResult().data
        }
    }

    fun activate(onNext: (String) -> Unit) {
        launchRequest({
            setLoading(true)
            advancedOutcomeStamp.value = OutcomeEnum.ADVANCED_ACTIVATING
        }, {
            cc2.n(true)
            advancedOutcomeStamp.value = OutcomeEnum.ADVANCED_PENDING
            activationState.value = activationState.value.a(false)
            e62.a(or.d(R.string.latest_activate_success))
            // onNext runs only when the response carries a webUrl.
            it.webUrl?.let(onNext)
        }, {
            setLoading(false)
            // The third callback clears both loading and the stamp.
            advancedOutcomeStamp.value = null
        }) { api, key, params ->
            api.m(params).apiResult().data
        }
    }

    fun handleAction(action: AdvancedAction) {
        when (action) {
            is AdvancedAction.Init -> refreshActivation()
            is AdvancedAction.Activate -> activate(action.onNext)

        }
    }
}
