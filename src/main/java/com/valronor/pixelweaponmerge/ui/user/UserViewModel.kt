/*
 * Runs login for the user screen. dispatch turns a BoxClick action into login(), which goes
 * through BaseViewModel.launch. Loading and isLoggedIn live in one Compose state that is replaced
 * via copy(). Other actions are ignored.
 */
package com.valronor.pixelweaponmerge.ui.user

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.core.dc2
import androidx.core.gc2
import androidx.core.n90
import com.valronor.pixelweaponmerge.base.viewmodel.BaseViewModel
import com.valronor.pixelweaponmerge.global.AppActions
import com.valronor.pixelweaponmerge.http.bean.login.LoginBean

class UserViewModel : BaseViewModel() {
    private val state: MutableState<gc2> by lazy {
        mutableStateOf(gc2())
    }

    fun dispatch(action: GameAction) {
        when (action) {
            is GameAction.BoxClick -> {
                login(
                    action.account,
                    action.password, action.vcode,
                    action.loginType,
                    action.channel,
                    action.did
                )
            }
        }
    }

    val uiState: State<gc2>
        get() = state

    /**
     * The request parameters give f did before channel, the reverse of this signature's order.
     */
    fun login(
        account: String,
        password: String,
        vcode: String,
        loginType: Int,
        channel: String,
        did: String
    ) {
        // On success, bean.userInfo goes to dc2.o first, then the state is marked logged in with
        // loading off, then AppActions.LoginEvent is passed to n90.a. An error only clears
        // loading.
        launch(
            requestBlock = { api, url, params ->
                api.s(url, params).apiResult().data
            },
            onStart = { setLoading(true) },
            onSuccess = { bean: LoginBean ->
                dc2.o(bean.userInfo, true)
                state.value = state.value.copy(loading = false, isLoggedIn = true)
                n90.a(AppActions.LoginEvent)
            },
            onError = { setLoading(false) },
            paramsBlock = {
                f(
                    account,
                    password, vcode, loginType, did, channel
                )
            }
        )
    }

    /**
     * Only loading changes here, so a failed later attempt leaves an earlier isLoggedIn value in
     * place.
     */
    private fun setLoading(loading: Boolean) {
        state.value = state.value.copy(loading = loading)
    }
}
