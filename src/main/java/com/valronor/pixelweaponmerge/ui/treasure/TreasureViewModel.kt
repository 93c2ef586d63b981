/*
 * Holds the treasure box's state for the dialog and the main page's badge, and onAction turns each
 * TreasureAction into a server request or a loading flag. Every request goes through request,
 * whose success handler stores the answer's remaining seconds and marks the box claimable when
 * none remain. It also restarts a one-per-second countdown coroutine that sets isClaimable once
 * seconds reaches zero. remainingTime and the badge are derived states, so they follow seconds and
 * the state without being written directly. The countdown job is shared, and each success cancels
 * the previous one, so only one loop decrements seconds.
 */
package com.valronor.pixelweaponmerge.ui.treasure

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.core.ad2
import androidx.core.cc2
import androidx.core.e62
import androidx.core.o9
import androidx.core.td
import androidx.core.to1
import androidx.lifecycle.viewModelScope
import com.valronor.pixelweaponmerge.base.viewmodel.BaseViewModel
import com.valronor.pixelweaponmerge.http.bean.giftbox.GiftBoxBean
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** The treasure box's state: claimable, or counting down; a request or the claim's ad is running. */
data class TreasureState(val isClaimable: Boolean = false, val isLoading: Boolean = false)

class TreasureViewModel : BaseViewModel() {
    /**
     * Written only inside this class; callers read it through uiState as a read-only State.
     */
    private val state = mutableStateOf(TreasureState())
    val uiState: State<TreasureState> get() = state

    /**
     * Seconds left until the box can be claimed. It is set from each answer's remainTime and
     * decremented by the countdown loop.
     */
    private val seconds = mutableStateOf(0L)

    /** The time left until the box can be claimed, as h:mm:ss. */
    val remainingTime: State<String> = derivedStateOf {
        // For 3725 seconds: 3725/3600 = 1 hour, 3725/60 % 60 = 2 minutes and 3725 % 60 = 5
        // seconds, giving 1:02:05. Hours are not capped, so 90000 seconds shows as 25:00:00.
        seconds.value.let { "%d:%02d:%02d".format(it / 3600, it / 60 % 60, it % 60) }
    }

    private val badge = derivedStateOf { state.value.isClaimable }

    /** The main page's red dot: the box can be claimed. */
    fun treasureBadge(): State<Boolean> = badge

    /**
     * The running countdown loop, or null before the first successful request. It is kept so the
     * next success can cancel it before starting a new one.
     */
    private var countdown: Job? = null

    fun onAction(action: TreasureAction) {
        when (action) {
            // Both actions load the box through treasureInfo, using request's default params
            // block.
            TreasureAction.Refresh, TreasureAction.DismissAction -> request { api, _, params -> api.treasureInfo(params).apiResult().data }
            is TreasureAction.BoxClick -> state.value = state.value.copy(isLoading = action.adShowing)
            // The ad's "started" record goes with the claim.
            TreasureAction.ChangeRecycleState -> request({ treasureOpen(ad2.b()) }) { api, url, params ->
                api.treasureOpen(url, params).apiResult().data
            }
        }
    }

    /**
     * Runs one request through BaseViewModel.launch, where onStart turns isLoading on. Success
     * replaces the whole state with a fresh TreasureState, so isLoading returns to false. Failure
     * clears only isLoading and keeps isClaimable. params builds the parameters on a to1 receiver,
     * and call receives the api, a url string and the parameter map.
     */
    private fun request(params: to1.() -> td = { b() }, call: suspend (o9, String, Map<String, Any>) -> GiftBoxBean) = launch(
        onStart = { state.value = state.value.copy(isLoading = true) },
        onSuccess = { bean: GiftBoxBean ->
            cc2.j(bean.assetsVO)
            seconds.value = bean.remainTime
            state.value = TreasureState(isClaimable = bean.remainTime <= 0)
            countdown?.cancel()
            countdown = viewModelScope.launch {
                // A remainTime of zero or less skips the loop, so the box stays claimable as set
                // just above.
                while (seconds.value > 0) {
                    delay(1000)
                    // With remainTime 3, the loop waits and decrements three times, then exits
                    // with seconds at 0 about three seconds later.
                    seconds.value--
                }
                // Copies the current state so that an isLoading set by a BoxClick during the
                // countdown is kept.
                state.value = state.value.copy(isClaimable = true)
            }
        },
        onError = {
            state.value = state.value.copy(isLoading = false)
            it.a()?.let(e62::a)
        },
        paramsBlock = params,
        requestBlock = call,
    )
}
