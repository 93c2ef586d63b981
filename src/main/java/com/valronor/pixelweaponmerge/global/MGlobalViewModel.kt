/*
 * Holds app-wide Compose state in two holders, one of o90 for main screen data and one of j90 for
 * dialog data, and every change writes a fresh copy so observers see a new value. UI events arrive
 * through handleAction, which either edits state directly or starts requests through launchRequest
 * from BaseViewModel. Startup runs through initChecks, which fetches user info while the main
 * state's d() is null. When the open count written by that fetch equals 1, it calls bindWithRetry,
 * which always ends in loadGameAd and on success also calls loadAppInfo. Screens observe state
 * only through getMainState and getDialogState.
 */
package com.valronor.pixelweaponmerge.global

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.core.bc
import androidx.core.dc2
import androidx.core.j90
import androidx.core.kt
import androidx.core.l22
import androidx.core.o90
import androidx.core.r91
import androidx.core.sj
import androidx.core.vp
import androidx.core.wb2
import androidx.core.x01
import com.valronor.pixelweaponmerge.base.viewmodel.BaseViewModel
import com.valronor.pixelweaponmerge.ui.game.GameAction
import com.valronor.pixelweaponmerge.ui.game.GameStore
import kotlinx.coroutines.delay

class MGlobalViewModel : BaseViewModel() {


    /**
     * The lazy delegate builds the holder from a default o90() on first access, and getMainState
     * returns this same object typed as read-only State.
     */
    private val mainState: MutableState<o90> by lazy { mutableStateOf(o90()) }
    private val dialogState: MutableState<j90> by lazy { mutableStateOf(j90()) }

    private fun setLoading(visible: Boolean) {
        mainState.value = mainState.value.copy(loading = visible)
    }

    /**
     * Clears errorInfo before rerunning the checks, so the LevelUpReward path starts without an
     * earlier error while every other field is kept.
     */
    private fun resetStateAndInit() {
        mainState.value = mainState.value.copy(errorInfo = null)
        initChecks()
    }

    /**
     * Sends the four values built by r to endpoint w without the loader; on success only r91.e()
     * runs, and no failure handler is passed.
     */
    fun reportGameOpen(ci: String, openNum: Int?, time1: Long, time2: Int) {
        launchRequest(
            request = { r(ci, openNum, time1, time2) },
            onSuccess = { r91.e() },
            call = { api, ep, b -> api.w(ep, b).apiResult() },
            showLoading = false
        )
    }

    private fun setStatusCode(code: Int) {
        // Wraps the raw code in sj before storing it; initChecks stores 3 this way, and the
        // status-2 branch of loadUserInfo builds sj(5) directly.
        mainState.value = mainState.value.copy(statusCode = sj(code))
    }

    private fun setLoadingFlag(closing: Boolean) {
        dialogState.value = dialogState.value.copy(loadingFlag = closing)
    }

    private fun setCloseFlag(refresh: Boolean) {
        dialogState.value = dialogState.value.copy(closeFlag = refresh)
    }

    private fun setDialogContent(suffix: l22) {
        dialogState.value = dialogState.value.copy(rankInfo = suffix)
    }

    private fun setUpdateInfo(info: wb2?) {
        mainState.value = mainState.value.copy(updateInfo = info)
    }

    private fun setDialogVisible(visible: Boolean) {
        dialogState.value = dialogState.value.copy(dialogVisible = visible)
    }

    /**
     * Consent work is skipped when the string form of x01.e() contains CN in any case. Otherwise
     * code 3 is set at once if vp.c() is false, and the callback given to vp.b sets it again
     * whenever it runs. User info is fetched only while d() is null, so repeated BoxClick events
     * do not refetch once it is set.
     */
    private fun initChecks() {
        val loc = x01.e().toString()
        if (!loc.contains("CN", ignoreCase = true)) {
            val consentManager = vp
            if (!consentManager.c()) {
                setStatusCode(3)
            }
            consentManager.b {
                setStatusCode(3)
            }
        }
        if (mainState.value.d() == null) {
            loadUserInfo()
        }
    }

    /**
     * Binds only when kt.installReferrer() is non-empty and kt.d() is false; otherwise it goes
     * straight to loadGameAd. Each path through it, retries included, ends in one loadGameAd call.
     */
    fun bindWithRetry(maxRetry: Int = 3) {
        val key = kt.installReferrer()
        if (key.isNotEmpty() && !kt.d()) {
            launchRequest(
                request = { d(key) },
                call = { api, ep, b -> api.d(ep, b).apiResult() },
                onSuccess = {
                    kt.N(true)
                    loadGameAd()
                    loadAppInfo(false)
                },
                onFailure = { ex ->
                    // 403 and 502 are retried after a short pause while attempts remain
                    when (ex.b()) {
                        403, 502 -> {
                            if (maxRetry > 0) {
                                delay(500)
                                // Worked example: with the default 3, four 403 or 502 failures in
                                // a row run attempts with 3, 2, 1 and 0, and the failure at 0
                                // loads the ad instead.
                                bindWithRetry(maxRetry - 1)
                            } else {
                                loadGameAd()
                            }
                        }
                        else -> loadGameAd()
                    }
                },
                showLoading = false
            )
        } else {
            loadGameAd()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Calls r91.f() after the base cleanup when the view model is discarded.
        r91.f()
    }

    private fun loadUserInfo() {
        // Runs with isToast set and no loader; a failure stores bc(ex.a(), code) in errorInfo,
        // using -1 when ex.b() is null.
        launchRequest(
            request = { b() },
            call = { api, ep, b -> api.b(ep, b).apiResult().data },
            onSuccess = { user ->
                if (user.userInfo?.status != 2) {
                    // Any status other than 2, a null userInfo included, takes this branch; status
                    // 2 instead stores status code 5 and calls dc2.k().
                    dc2.n(user)
                    mainState.value = mainState.value.copy(errorInfo = null)
                    if (user.hasUpdate) {
                        setUpdateInfo(wb2(user.force, user.updateUrl))
                    }
                    // Writes h() plus one into openCount and records what h() then returns; the
                    // check below compares that same value to 1.
                    mainState.value = mainState.value.copy(openCount = mainState.value.h() + 1)
                    AppServices.instance.recordOpen(mainState.value.h())
                    // Resets the game store when dc2.d() is false, the same test the LoginEvent
                    // action uses.
                    if (!dc2.d()) {
                        GameStore.dispatch(GameAction.ResetAction.INSTANCE)
                    }
                    val status = dc2.h()
                    setCloseFlag(status)
                    if (mainState.value.h() == 1) {
                        bindWithRetry()
                        r91.j()
                    }
                } else {
                    mainState.value = mainState.value.copy(statusCode = sj(5))
                    dc2.k()
                }
            },
            onFailure = { ex ->
                mainState.value =
                    mainState.value.copy(errorInfo = bc(ex.a(), ex.b() ?: -1))
            },
            showLoading = false,
            isToast = true,
        )
    }

    /**
     * Clears only the ad field, which loadGameAd fills; it runs for ChangeRecycleState.
     */
    private fun clearState() {
        mainState.value = mainState.value.copy(
            ad = null,
        )
    }

    /**
     * Several actions share handlers: SkipAction and AvatarClick both set dialog visibility,
     * AdEvent and ResetAction both send bind requests, and ShowWebViewDialog and HandleDragStart
     * both load the web URL with their own callbacks.
     */
    fun handleAction(action: AppActions) {
        when (action) {
            is AppActions.BoxClick -> initChecks()
            is AppActions.LevelUpReward -> resetStateAndInit()
            is AppActions.ShowBuildingUpdate -> setUpdateInfo(action.updateInfo)
            is AppActions.GlobalAction -> setDialogContent(action.rankInfo)
            is AppActions.ConsentChangedEvent -> setLoading(action.loading)
            is AppActions.DismissAction -> setStatusCode(action.statusCode)
            is AppActions.SkipAction -> setDialogVisible(action.visible)
            is AppActions.AvatarClick -> setDialogVisible(action.visible)
            is AppActions.AdEvent -> sendBindRequest(action.id, action.type)
            is AppActions.ShowWebViewDialog -> loadWebUrl(action.onOpen, action.onDismiss)
            // The startup check has no handling yet.
            is AppActions.StartupCheckEvent -> {}
            is AppActions.ResetAction -> sendBindRequest(action.key, action.count)
            is AppActions.ChangeRecycleState -> clearState()
            is AppActions.RecyclePosition -> setLoadingFlag(action.flag)
            is AppActions.OfflineTimer -> setLoadingFlag(action.visible)
            is AppActions.CheckAndMove -> setCloseFlag(false)
            is AppActions.GenerateBuilding -> loadAppInfo(true)
            is AppActions.HandleDragStart -> loadWebUrl(action.transform, action.callback)
            is AppActions.MergeSpecial -> reportGameOpen(
                action.ci,
                action.openNum,
                action.time1,
                action.time2
            )
            // The signed-in account may be another player: the board then loads that player's save.
            is AppActions.LoginEvent -> if (!dc2.d()) GameStore.dispatch(GameAction.ResetAction.INSTANCE)
        }
    }

    /**
     * Endpoint t receives only the body; the result replaces the ad field, and no failure handler
     * is passed.
     */
    private fun loadGameAd() {
        launchRequest(
            call = { api, _, b -> api.t(b).apiResult().data },
            onSuccess = { data ->
                mainState.value = mainState.value.copy(ad = data.ad)
            },
            showLoading = false
        )
    }

    /**
     * Returns the mutable holder typed as read-only State, so callers can observe it but only this
     * class writes to it.
     */
    fun getDialogState(): State<j90> {
        return dialogState
    }

    fun getMainState(): State<o90> {
        return mainState
    }

    /**
     * dc2.q always receives webGift; only GenerateBuilding passes true and so emits on rewardFlow,
     * while the call after a successful bind passes false.
     */
    private fun loadAppInfo(original: Boolean) {
        launchRequest(
            call = { api, _, b -> api.f(b).apiResult().data },
            onSuccess = { data ->
                dc2.q(data.webGift)
                if (original) {
                    AppServices.instance.rewardFlow.emit(Unit)
                }
            },
            showLoading = false
        )
    }

    /**
     * No success or failure handler is passed, so the result never reaches either state holder.
     */
    fun sendBindRequest(code: String, orderId: Int) {
        launchRequest(
            request = { e(code, orderId) },
            call = { api, ep, b -> api.c(ep, b).apiResult() },
            showLoading = false
        )
    }

    /**
     * transform runs only when webUrl is non-null, so a success with a null URL calls neither
     * callback; onError runs on failure. This request alone leaves showLoading at its default.
     */
    fun loadWebUrl(transform: (String) -> Unit, onError: () -> Unit) {
        launchRequest(
            call = { api, _, b -> api.m(b).apiResult().data },
            onSuccess = { data ->
                data.webUrl?.let { transform(it) }
            },
            onFailure = { onError() }
        )
    }

}
