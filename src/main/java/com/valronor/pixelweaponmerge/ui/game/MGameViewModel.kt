package com.valronor.pixelweaponmerge.ui.game

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.core.ag
import androidx.core.dc2
import androidx.core.hx0
import androidx.core.kt
import androidx.core.n90
import androidx.core.o9
import androidx.core.p9
import androidx.core.q00
import androidx.core.sf
import androidx.core.td
import androidx.core.to1
import androidx.core.w80
import androidx.core.wf
import androidx.core.x80
import com.valronor.pixelweaponmerge.app.App
import com.valronor.pixelweaponmerge.http.result.NoDataApiResult
import kotlin.random.Random
import androidx.core.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MGameViewModel {
    object StateListInitializer : () -> SnapshotStateList<Any?> {
        override fun invoke(): SnapshotStateList<Any?> = mutableStateListOf()
    }

    object ListStateFactory : () -> SnapshotStateList<Any?> {
        override fun invoke(): SnapshotStateList<Any?> = mutableStateListOf()
    }

    object GameStateFactory : () -> MutableState<x80> {
        override fun invoke(): MutableState<x80> = mutableStateOf(x80())
    }

    object IntStateFactory : () -> MutableState<Int> {
        override fun invoke(): MutableState<Int> = mutableStateOf(0)
    }

    object CounterStateFactory : () -> MutableState<Int> {
        override fun invoke(): MutableState<Int> = mutableStateOf(1)
    }

    object ConfigStateFactory : () -> MutableState<ag> {
        override fun invoke(): MutableState<ag> = mutableStateOf(ag())
    }

    class ItemListCollector(private val viewModel: MGameViewModel) : FlowCollector<List<Any?>> {
        override suspend fun emit(value: List<Any?>) {
            // An empty result hides the level-up and leaves the current item list untouched.
            if (value.isEmpty())
                hideLevelUp(viewModel)
            else {
                // The item list backs the UI state, so it is replaced on the main thread.
                withContext(Dispatchers.Main) {
                    // Clear and addAll run in one main-thread block, so no frame sees the empty
                    // list in between.
                    itemsOf(viewModel).clear()
                    itemsOf(viewModel).addAll(value)
                    wf.k(itemsOf(viewModel))
                    w80.A(true)
                }
                // Runs only after the main-thread block returns, so the new game starts with the
                // replaced list.
                startNewGameOf(viewModel)
            }
        }
    }

    class ApiCallSuspend : suspend (o9, String, Map<String, Any?>) -> Any? {
        /**
         * Any result that is not a NoDataApiResult fails the cast with a ClassCastException.
         */
        override suspend fun invoke(api: o9, name: String, params: Map<String, Any?>): Any? =
            (api.p(name, params) as NoDataApiResult).apiResult()
    }

    class LaunchAction(
        private val service: String,
        private val requestName: String,
    ) : (to1) -> td {
        override fun invoke(scope: to1): td = scope.q(service, requestName)
    }

    class ItemListLoader : suspend (FlowCollector<List<Any?>>) -> Unit {
        override suspend fun invoke(collector: FlowCollector<List<Any?>>) {
            collector.emit(App.companion.getInstance().getDatabase().getItemDao().getAll())
        }
    }

    object ResetGameSuspend : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            w80.Y()
        }
    }

    class CountStateUpdater(
        private val slot: sf,
        private val model: MGameViewModel
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            val amount = slot.d()
            // Zero or negative amounts leave the credits unchanged.
            if (amount > 0) {
                val stateHolder = gameStateOf(model)
                stateHolder.value = stateHolder.value.copy(credits = amount)
            }
        }
    }

    // Does nothing with the received value.
    object NoopVoidHandler : suspend (Void?) -> Unit {
        override suspend fun invoke(value: Void?) {
        }
    }

    // Does nothing with the received value.
    object EmptySuspend : suspend (p9) -> Unit {
        override suspend fun invoke(result: p9) {
        }
    }

    class IntEventHandler(
        private val scope: CoroutineScope,
        private val viewModel: MGameViewModel
    ) : (Int) -> Unit {

        inner class DelayedRefreshCheck(private val viewModel: MGameViewModel) : suspend (CoroutineScope) -> Unit {
            override suspend fun invoke(scope: CoroutineScope) {
                // Returns before any save unless dc2.d() is true.
                if (!dc2.d()) return
                val store = GameStore.instance
                // Saves only when all three hold: j() is false, h() is positive and the item list
                // is not empty.
                if (!store.viewModel().getGameState().value.j() &&
                    n90.b().u().value.h() > 0 &&
                    store.viewModel().getItemsSnapshot().isNotEmpty()
                ) {
                    saveGameOf(viewModel)
                }
            }
        }

        inner class EventDispatcher(private val level: Int) : suspend (CoroutineScope) -> Unit {
            override suspend fun invoke(scope: CoroutineScope) {
                // Every level, handled or not, waits 500 ms before anything runs, and the refresh
                // check below then follows in every case.
                delay(500L)
                // Each handled level is passed on together with its own tile code.
                when (level) {
                    // Level 3 adds the initial items instead of a single tile.
                    3 -> addInitialItemsFor(viewModel, level)
                    4 -> addTileFor(viewModel, scope, 8, level)
                    5 -> addTileFor(viewModel, scope, 9, level)
                    6 -> addTileFor(viewModel, scope, 10, level)
                    9 -> addTileFor(viewModel, scope, 3, level)
                    10 -> addTileFor(viewModel, scope, 7, level)
                    11 -> addTileFor(viewModel, scope, 11, level)
                    12 -> addTileFor(viewModel, scope, 12, level)
                    13 -> addTileFor(viewModel, scope, 13, level)
                    14 -> addTileFor(viewModel, scope, 14, level)
                    15 -> addTileFor(viewModel, scope, 15, level)
                    else -> if (level > kt.u()) {
                        hx0.b(
                            q00.a(
                                dc2.c() + "#" + level + "#" +
                                    System.currentTimeMillis() + "#" +
                                    Random.nextInt(0, 9),
                                q00.b()
                            )
                        )
                        updateLevelUpOf(viewModel, true, level, false)
                    }
                }
                // Launched as its own coroutine, so the dispatcher does not wait for the save
                // check.
                scope.launch(block = DelayedRefreshCheck(viewModel))
            }
        }

        override fun invoke(level: Int) {
            // Each event gets its own coroutine, so invoke returns without waiting for the delay.
            scope.launch(block = EventDispatcher(level))
        }
    }
}
