/*
 * Process-wide signals shared through the single instance in the companion. It holds Compose state
 * for purchase counts and the claimable-task dot, a StateFlow for the user-info count, shared
 * flows for reward and navigation events, and a buffered channel for incoming links. Writers call
 * recordOpen, PurchaseTracker.record or IntentHandler.a, and readers collect the flows or read the
 * state. rewardFlow has no buffer, so emit suspends until every current collector takes the value,
 * and a value emitted while nothing collects is lost.
 */
package com.valronor.pixelweaponmerge.global

import android.net.Uri
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Shared app-wide signals: purchases on the board, the user-info load count, and the refresh of
 * the reward dialogs.
 */
class AppServices {
    private val purchaseCount = mutableStateOf(0)
    private val purchaseTracker = PurchaseTracker()
    /**
     * A StateFlow keeps only its latest value and skips equal ones, so recording the same count
     * twice notifies collectors once.
     */
    private val stateFlow = MutableStateFlow(0)

    /** Emits when rewards may have changed, so the reward dialogs reload. */
    val rewardFlow = MutableSharedFlow<Unit>()

    /** The top bar's level bar and its gold and diamond boxes were tapped. */
    val clearCacheSignal = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val navigateToShop = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val navigateToLuckyDraw = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun getPurchaseCount() = purchaseCount

    fun getPurchaseTracker() = purchaseTracker

    /** How often the user info loaded this run. */
    fun getStateFlow(): Flow<Int> = stateFlow

    fun recordOpen(count: Int) {
        stateFlow.value = count
    }

    /** Emits 0 when a weapon was bought with coins (its price rose), 1 when one was built at once. */
    fun getUpdateFlow(): Flow<Int> = purchaseTracker.updates

    /** Weapons placed by purchase, per kind: 0 bought with coins, 1 built at once. */
    class PurchaseTracker {
        val counts = mutableStateMapOf<Int, Int>()

        // Each record, for the building list's rows (0 a price changed, 1 a count).
        val updates = MutableSharedFlow<Int>(extraBufferCapacity = 16)

        fun record(kind: Int) {
            // counts is a snapshot map, so Compose readers recompose on each record; tryEmit never
            // suspends, and the event is not delivered to a collector that already has 16 events
            // waiting.
            counts[kind] = (counts[kind] ?: 0) + 1
            updates.tryEmit(kind)
        }
    }

    // Tasks
    /** Whether the task lists hold a claimable task (the task button's red dot). */
    val hasClaimableTask = mutableStateOf(false)
    // Activation: the app's entry for links (the activity's intent data, pixelweaponmerge:// links in
    // the web view); each link reaches the navigation once, also when it arrives before the navigation collects.
    private val links = Channel<Uri>(Channel.BUFFERED)
    /**
     * With receiveAsFlow, each link goes to exactly one collector; several collectors split the
     * links between them instead of each seeing all of them.
     */
    val deepLinks: Flow<Uri> = links.receiveAsFlow()
    private val intentHandler = IntentHandler()

    fun getIntentHandler() = intentHandler

    inner class IntentHandler {
        /**
         * A null URI is ignored; trySend does not suspend, and its result is not checked.
         */
        fun a(uri: Uri?) {
            uri?.let { links.trySend(it) }
        }
    }

    companion object {
        /**
         * JvmField exposes instance as a static field, so Java callers reach it without going
         * through Companion.
         */
        @JvmField
        val instance = AppServices()

        fun getInstance() = instance
    }
}
