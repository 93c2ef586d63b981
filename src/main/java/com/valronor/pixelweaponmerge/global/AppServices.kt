package com.valronor.pixelweaponmerge.global

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Shared app-wide signals: purchases on the board, the user-info load count, and the refresh of
 * the reward dialogs.
 */
class AppServices {
    private val purchaseCount = mutableStateOf(0)
    private val purchaseTracker = PurchaseTracker()
    private val stateFlow = MutableStateFlow(0)

    /** Emits when rewards may have changed, so the reward dialogs reload. */
    val rewardFlow = MutableSharedFlow<Unit>()

    /** The top bar's level bar and its gold and diamond boxes were tapped. */
    val clearCacheSignal = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val navigateToShop = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun getPurchaseCount() = purchaseCount

    fun getPurchaseTracker() = purchaseTracker

    /** How often the user info loaded this run. */
    fun getStateFlow(): Flow<Int> = stateFlow

    fun recordOpen(count: Int) {
        stateFlow.value = count
    }

    /** Weapons placed by purchase, per kind: 0 bought with coins, 1 built at once. */
    class PurchaseTracker {
        val counts = mutableStateMapOf<Int, Int>()

        fun record(kind: Int) {
            counts[kind] = (counts[kind] ?: 0) + 1
        }
    }

    companion object {
        private val instance = AppServices()

        fun getInstance() = instance
    }
}
