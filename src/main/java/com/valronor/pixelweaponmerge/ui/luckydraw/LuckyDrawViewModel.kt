/*
 * Holds the wheel's prizes, the spin target and a drawing flag as Compose state, and exposes them
 * read-only through itemsState, spinState and the derived uiState. dispatch is the single entry
 * point: Refresh and TodayNum start requests through BaseViewModel.launch, and the other events
 * set state directly. A draw sets drawing when it starts, then on success credits the assets and
 * sets the spin target. MainNavPage then animates the wheel and sends ResetSpin. A failure with
 * code -100 or 502 keeps drawing true and opens the retry dialog, and any other failure ends the
 * draw. release clears all of this when the page leaves.
 */
package com.valronor.pixelweaponmerge.ui.luckydraw

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.core.LoadingFlag
import androidx.core.ad2
import androidx.core.cc2
import androidx.lifecycle.viewModelScope
import com.valronor.pixelweaponmerge.base.viewmodel.BaseViewModel
import com.valronor.pixelweaponmerge.http.bean.luckydraw.LuckyDrawBean
import com.valronor.pixelweaponmerge.http.bean.luckydraw.LuckyDrawResultBean
import kotlinx.coroutines.cancelChildren

/** The spin MainNavPage animates: h() the wheel turns, g() to the prize with this itemId. */
data class SpinState(val spinning: Boolean = false, val itemId: Int = -1) {
    /**
     * h and g are the two keys that restart MainNavPage's spin effect.
     */
    fun h() = spinning
    fun g() = itemId
}

/** drawState: the wheel is loaded; didClose: a draw is under way (ad, request, spin); drawDisabled: no draws left today. */
data class LuckyDrawUiState(val drawState: Boolean, val didClose: Boolean, val drawDisabled: Boolean)

/** The retry dialog: shown, for a failed draw's code (-100 no answer, 502 timeout). */
data class RetryState(val show: Boolean = false, val code: Int? = null)

/**
 * The lucky-draw wheel: today's prizes from the server, and draws paid by a rewarded ad. A draw runs from the ad's
 * opening (Draw(true)) through the server's draw (TodayNum) and the wheel's turn until MainNavPage sends ResetSpin.
 */
class LuckyDrawViewModel : BaseViewModel() {
    private val items = mutableStateOf(LuckyDrawBean())
    private val spin = mutableStateOf(SpinState())
    private val drawing = mutableStateOf(false)
    val loadingState = mutableStateOf(LoadingFlag())
    val dialogState = mutableStateOf(RetryState())
    /**
     * Recomputed only when items or drawing change. For example, todayNum 3 with maxCount 3
     * disables the draw, and an empty default bean with both at 0 also reads as disabled.
     */
    val uiState: State<LuckyDrawUiState> = derivedStateOf {
        LuckyDrawUiState(items.value.items.isNotEmpty(), drawing.value, items.value.todayNum >= items.value.maxCount)
    }

    fun itemsState(): State<LuckyDrawBean> = items

    fun spinState(): State<SpinState> = spin

    /**
     * Draw(false) clears drawing, so the wheel reads as idle again after an ad that closes without
     * its reward.
     */
    fun dispatch(event: LuckyDrawEvent) {
        when (event) {
            LuckyDrawEvent.Refresh -> load()
            is LuckyDrawEvent.Draw -> drawing.value = event.open
            is LuckyDrawEvent.TodayNum -> draw(event.todayNum)
            is LuckyDrawEvent.ChangeRecycleState -> {
                // copy keeps the earlier code while hiding the dialog. For example, if a retry was
                // sent and the dialog is then dismissed while loading is still true, drawing stays
                // true.
                dialogState.value = dialogState.value.copy(show = event.show)
                // Closed without a retry under way: the draw is over.
                if (!event.show) drawing.value = loadingState.value.loading
            }
            is LuckyDrawEvent.SpinFinished -> spin.value = SpinState(event.canSpin, event.itemId)
            LuckyDrawEvent.ResetSpin -> drawing.value = false
        }
    }

    /** Leaving the main page: a request under way is dropped and no draw or spin is left pending. */
    fun release() {
        // cancelChildren stops in-flight requests without cancelling the scope itself, so later
        // loads and draws can still launch.
        viewModelScope.coroutineContext.cancelChildren()
        loadingState.value = LoadingFlag()
        drawing.value = false
        spin.value = SpinState()
    }

    /**
     * loadingState is reset on both success and failure, so a failed load leaves the previous
     * prizes in place.
     */
    private fun load() = launch(
        onStart = { loadingState.value = LoadingFlag(true) },
        onSuccess = { bean: LuckyDrawBean ->
            loadingState.value = LoadingFlag()
            items.value = bean
        },
        onError = { loadingState.value = LoadingFlag() },
        requestBlock = { api, _, b -> api.luckyDrawInfo(b).apiResult().data },
    )

    /** The prize comes credited in the answer's assets; MainNavPage shows it once the wheel stops on it. */
    private fun draw(todayNum: Int) = launch(
        onStart = {
            drawing.value = true
            loadingState.value = LoadingFlag(true)
        },
        onSuccess = { result: LuckyDrawResultBean ->
            loadingState.value = LoadingFlag()
            cc2.j(result.assetsVO)
            items.value = items.value.copy(todayNum = result.todayNum)
            spin.value = SpinState(true, result.itemId)
        },
        onError = {
            loadingState.value = LoadingFlag()
            if (it.b() == -100 || it.b() == 502) dialogState.value = RetryState(true, it.b()) else drawing.value = false
        },
        paramsBlock = { luckyDraw(todayNum, ad2.b()) },
        requestBlock = { api, ep, b -> api.luckyDraw(ep, b).apiResult().data },
    )
}
