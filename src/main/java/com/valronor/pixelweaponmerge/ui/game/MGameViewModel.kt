/*
 * Holds the board and screen state of the merge game for Compose and sends every GameAction to one
 * handler method. The board lives in a snapshot list, and the game, level-up, level and reward
 * values live in MutableStates, each exposed read-only. Construction applies the tutorial step,
 * derives the level, loads the stored board on IO and then either restores it on Main or starts a
 * new game, and starts the step timer. Moves and merges run through BuildingBoardOps with an
 * IntEventHandler. The levels that handler receives may add tiles, open the level-up dialog and
 * then upload a save that loadGameData can read back.
 */
package com.valronor.pixelweaponmerge.ui.game

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.core.ag
import androidx.core.cc2
import androidx.core.dc2
import androidx.core.e62
import androidx.core.hx0
import androidx.core.kt
import androidx.core.n90
import androidx.core.o
import androidx.core.or
import androidx.core.p9
import androidx.core.q00
import androidx.core.rz1
import androidx.core.sj1
import androidx.core.vz1
import androidx.core.x80
import androidx.lifecycle.viewModelScope
import androidx.core.Building
import androidx.core.BuildingBoardOps
import androidx.core.BuildingSync
import androidx.core.JsonHelper
import androidx.core.StepTimerController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import com.valronor.pixelweaponmerge.base.viewmodel.BaseViewModel
import com.valronor.pixelweaponmerge.configs.bean.sync.GameSyncBean
import com.valronor.pixelweaponmerge.global.AppActions
import com.valronor.pixelweaponmerge.http.bean.game.GameDataBean
import com.valronor.pixelweaponmerge.http.bean.levelup.LevelUpBean
import com.valronor.pixelweaponmerge.http.bean.levelup.LevelUpDoubleBean
import androidx.core.o9
import androidx.core.td
import androidx.core.to1
import com.valronor.pixelweaponmerge.app.App
import com.valronor.pixelweaponmerge.http.result.NoDataApiResult
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class MGameViewModel : BaseViewModel() {
    /**
     * Board items in draw order. applyItem moves a dragged item to the end, and every board
     * operation, save and sync reads this list.
     */
    private val itemsList by lazy { mutableStateListOf<Building>() }
    /**
     * Filled only by setItems, which replaces its whole content.
     */
    private val tilesList by lazy { mutableStateListOf<Building>() }
    /**
     * Internal, so code in the same module can write the game state directly. Every write here
     * copies the current value through x80.b.
     */
    internal val gameMutableState by lazy { mutableStateOf(x80()) }
    private val levelUpMutableState by lazy { mutableStateOf(ag()) }
    /**
     * Starts at 0, but init calls setLevel at once, and setLevel always stores at least 1.
     */
    private val levelMutableState by lazy { mutableStateOf(0) }
    /**
     * Set in setLevel from kt.buyCount for the new level, and handed to spawnRandomBuilding as a
     * mutable state.
     */
    private val rewardMutableState by lazy { mutableStateOf(0) }

    val items: SnapshotStateList<Building>
        get() = itemsList

    val levelUpState: State<ag>
        get() = levelUpMutableState

    val gameState: State<x80>
        get() = gameMutableState

    val rewardState: State<Int>
        get() = rewardMutableState

    val levelState: State<Int>
        get() = levelMutableState

    val tiles: SnapshotStateList<Building>
        get() = tilesList

    /**
     * initialize runs first, then the level is set from the current value of
     * StepTimerController.getLevelState(); then the board is restored from Room and the timers start.
     */
    init {
        initialize()
        setLevel(StepTimerController.getLevelState().value)
        // The DAO read runs on Dispatchers.IO through flowOn. ItemListCollector switches to Main
        // itself before it touches the list.
        viewModelScope.launch { flow(ItemListLoader()).flowOn(Dispatchers.IO).collect(ItemListCollector(this@MGameViewModel)) }
        // Launched alongside the load, so the timer setup does not wait for the board to be
        // restored.
        viewModelScope.launch(block = ResetGameSuspend)
    }

    /**
     * Routes each action to exactly one method, and several names differ. For example, ClaimAction
     * saves, ResetAction loads remote data, SkipAction advances the tutorial step, RetryAction
     * marks failure and CloseAction sends the double-reward request.
     */
    fun handleAction(action: GameAction) {
        when (action) {
            is GameAction.HandleDragStart -> applyItem(action.building)
            is GameAction.CheckAndMove    -> startMerge(
                action.building,
                action.offset,
                action.position,
                action.translationX as MutableState<Float>,
                action.translationY as MutableState<Float>
            )

            is GameAction.GenerateBuilding -> performMerge(
                action.level,
                action.showToast,
                action.useType,
                action.isRandom
            )

            is GameAction.BoxClick       -> placeItem(action.building)
            is GameAction.RecyclePosition  -> setScrollOffset(action.intOffset)
            is GameAction.UpdateSpecial -> setItems(action.special as List<Building>)
            is GameAction.MergeSpecial -> moveItem(action.special)
            is GameAction.ShowBuildingUpdate -> updateLevelUp(action.isShow, action.type)
            is GameAction.ShowOfflineBill -> setRemainingTime(action.time)
            is GameAction.LevelUpReward -> levelUpTo(action.level)
            is GameAction.CloseAction -> showLevelUp()
            is GameAction.DismissAction -> hideLevelUp()
            is GameAction.ClaimAction -> saveGame()
            is GameAction.ResetAction -> loadGameData()
            is GameAction.SkipAction -> incrementLevel()
            is GameAction.RetryAction -> markFailed()
            is GameAction.UpdateHighestLevel -> setLevel(action.level)
            is GameAction.ChangeRecycleState -> setStatus(action.recycleState)
            is GameAction.SendMergeStats -> showMessage(action.bn, action.bl)
        }
    }

    /**
     * Recalculates once after the delay, not on a repeating schedule. With the default, stats are
     * recalculated one second after the call.
     */
    fun startTimer(interval: Long = 1000L) {
        viewModelScope.launch {
            delay(interval)
            BuildingBoardOps.recalculateStats(itemsList)
        }
    }


    /**
     * handleAction passes GenerateBuilding's level, showToast, useType and isRandom into these
     * four parameters in that order. The coroutine scope and the reward and level states go along
     * so the spawn can use them.
     */
    fun performMerge(index: Int, merge: Boolean, count: Int, animate: Boolean) {
        viewModelScope.launch {
            BuildingBoardOps.spawnRandomBuilding(itemsList, this, index, merge, count, rewardMutableState, levelMutableState, animate)
        }
    }

    /**
     * Does nothing when the level-up state holds no bean. On success the bean is copied with the
     * returned doubleReward, so the other fields of the shown result stay as they were.
     */
    fun showLevelUp() {
        val levelUpBean: LevelUpBean? = levelUpState.value.bean
        levelUpBean?.let { bean ->
            launchRequest(doRequest = {
                levelUpMutableState.value = ag.b(
                    levelUpMutableState.value, false, 0, true, false, null, false, false, 0, null, 379, null
                )
            }, doOnSuccess = { data: LevelUpDoubleBean ->
                val value = levelUpMutableState.value
                val doubleReward = data.doubleReward
                val currentBean = levelUpState.value.bean
                levelUpMutableState.value = ag.b(
                    value, false, 0, false, false,
                    currentBean?.copy(doubleReward = doubleReward),
                    false, false, 0, null, 459, null
                )
                cc2.j(data.assetsVO)
                e62.a(or.d(2131886349))
            }, doOnError = { error: p9 ->
                if (error.b() == -100) {
                    // Codes -100 and 502 set the same error state with 2 in that slot, where
                    // levelUpTo uses 1, so the failures of the two requests stay apart. Any other
                    // code leaves the state that doRequest set.
                    levelUpMutableState.value = ag.b(
                        levelUpMutableState.value, false, 0, false, false, null, false, false, 2, error.b(), 123, null
                    )
                } else if (error.b() == 502) {
                    levelUpMutableState.value = ag.b(
                        levelUpMutableState.value, false, 0, false, false, null, false, false, 2, error.b(), 123, null
                    )
                }
            }, apiError = {
                launchLevelUp(bean)
            }, errorHandle = { api, url, params ->
                api.invokeSuspendWith(url, params) as LevelUpDoubleBean
            })
        }
    }

    /**
     * Unlike showLevelUp, this needs no bean. On success the returned bean replaces the one in
     * state, and its level is saved through kt.saveRewardedLevel.
     */
    fun levelUpTo(level: Int) {
        launchRequest(doRequest = {
            levelUpMutableState.value = ag.b(
                levelUpMutableState.value, false, 0, true, false, null, false, false, 0, null, 371, null
            )
        }, doOnSuccess = { data: LevelUpBean ->
            levelUpMutableState.value = ag.b(
                levelUpMutableState.value, false, 0, false, true, data, false, false, 0, null, 483, null
            )
            kt.saveRewardedLevel(data.level)
            cc2.j(data.assetsVO)
        }, doOnError = { error: p9 ->
            if (error.b() == -100) {
                levelUpMutableState.value = ag.b(
                    levelUpMutableState.value, false, 0, false, false, null, false, false, 1, error.b(), 123, null
                )
            } else if (error.b() == 502) {
                levelUpMutableState.value = ag.b(
                    levelUpMutableState.value, false, 0, false, false, null, false, false, 1, error.b(), 123, null
                )
            }
        }, apiError = {
            launchById(level)
        }, errorHandle = { api, url, params ->
            api.invokeSuspendWithGet(url, params) as LevelUpBean
        })
    }

    /**
     * Takes the remote save and, when it can be read, replaces level, credits, board and shop
     * counts with it; any other outcome starts a new game. The owner uid is saved through
     * kt.saveOwnerUid in every path.
     */
    fun loadGameData() {
        launchRequest(doRequest = {
        }, doOnSuccess = { data: GameDataBean ->
            val gameData = data.gameData
            if (gameData != null && gameData.length > 0) {
                // A failure to decrypt or parse lands in onFailure, which starts a new game
                // instead of throwing.
                runCatching {
                    val decrypt = o.decrypt(gameData, q00.b())
                    val syncBean = JsonHelper.INSTANCE.fromJson(decrypt, GameSyncBean::class.java)
                    // Version 1 is the value saveGame writes. Any other version, or an empty
                    // board, counts as no save.
                    if (syncBean.version == 1 && syncBean.content.isNotEmpty()) {
                        val levelController = StepTimerController
                        levelController.setLevel(syncBean.highestLevel)
                        levelController.setCredits(syncBean.totalCoins, true)
                        // The board is replaced on Main in its own coroutine, so the lines below
                        // may run before the list holds the restored items.
                        viewModelScope.launch(Dispatchers.Main) {
                            itemsList.clear()
                            itemsList.addAll(syncBean.content)
                            BuildingSync.clear(this)
                            BuildingSync.syncAll(syncBean.content, this)
                        }
                        gameMutableState.value = x80.b(
                            gameMutableState.value, false, 0L, null, 0, 0L, 0.0, false, 13, false, 319, null
                        )
                        val saveManager = kt
                        saveManager.saveBuyCounts(syncBean.shopData)
                        saveManager.h0(13)
                        // Recalculates the board stats after startTimer's one-second delay.
                        startTimer()
                    } else {
                        // This path still reaches onSuccess, so a readable but empty save stores
                        // the uid and starts a fresh board.
                        startNewGame()
                    }
                }.onSuccess {
                    kt.saveOwnerUid(dc2.c())
                }.onFailure {
                    kt.saveOwnerUid(dc2.c())
                    startNewGame()
                }
            } else {
                kt.saveOwnerUid(dc2.c())
                startNewGame()
            }
        }, errorHandle = { api, url, params ->
            api.invokeSuspendWithLoad(url, params) as GameDataBean
        })
    }

    /**
     * Steps 1, 2, 9 and 10 have their own strings. Every other step, including 0 and negatives,
     * uses the default string.
     */
    fun getStepText(step: Int): String {
        return when (step) {
            1 -> {
                or.d(2131886548)
            }

            2 -> {
                or.d(2131886550)
            }

            9 -> {
                or.d(2131886554)
            }

            10 -> {
                or.d(2131886555)
            }

            else -> {
                or.d(2131886549)
            }
        }
    }

    /**
     * Called first in every startMerge, before the move coroutine is launched.
     */
    fun clearProgress() {
        viewModelScope.launch {
            gameMutableState.value = x80.b(
                gameMutableState.value, false, 0L, null, -2, 0L, 0.0, false, 0, false, 503, null
            )
        }
    }

    fun applyItem(item: Building) {
        viewModelScope.launch {
            // Move the dragged item to the end so it is drawn on top
            itemsList.remove(item)
            itemsList.add(item)
        }
    }

    /**
     * Resets credits to 10000 and builds a four-item board. It then syncs the board and sets the
     * level controller from kt.highestLevel(). Finally it shows the board, passing 1 to both x80.b
     * and kt.h0.
     */
    private fun startNewGame() {
        viewModelScope.launch {
            BuildingSync.clear(this)
            StepTimerController.setCredits(10000.0, true)
            val newItems = ArrayList<Building>()
            // Starting board holds the ids 0, 1, 4 and 5
            for (i in 0 until 4) {
                val offsetId = if (i > 1) 2 else 0
                newItems.add(Building(i + offsetId, -1))
            }
            // BuildingSync is cleared and refilled with the new items before itemsList itself is
            // replaced.
            BuildingSync.syncAll(newItems, this)
            dc2.j()
            val saveManager = kt
            StepTimerController.setLevel(saveManager.highestLevel())
            itemsList.clear()
            itemsList.addAll(newItems)
            gameMutableState.value = x80.b(
                gameMutableState.value, false, 0L, null, 0, 0L, 0.0, true, 1, false, 319, null
            )
            saveManager.h0(1)
            BuildingBoardOps.recalculateStats(itemsList)
            startTimer()
        }
    }

    /**
     * Runs from init before setLevel, and sets up listening only when dc2.d() is true. A stored
     * tutorial step of 1 to 12 is copied into the game state, with the flag true only for steps 1
     * to 8; step 10, for example, is stored with the flag false. Step 0 or any step above 12
     * leaves the state untouched.
     */
    fun initialize() {
        if (dc2.d()) {
            listenForUpdates()
        }
        val currentStep = kt.tutorialStep()
        val showArrow = currentStep in 1..12
        if (showArrow) {
            viewModelScope.launch {
                gameMutableState.value = x80.b(
                    gameMutableState.value, false, 0L, null, 0, 0L, 0.0, currentStep in 1..8, currentStep, false,
                    319, null
                )
            }
        }
    }

    /**
     * Emits a single value after one second. setLevel therefore runs once with the controller's
     * level at that moment, not on each later change.
     */
    fun listenForUpdates() {
        viewModelScope.launch(Dispatchers.IO) {
            delay(1000L)
            flow { emit(StepTimerController.getLevelState().value) }.collect { level ->
                setLevel(level)
            }
        }
    }

    fun moveItem(item: vz1) {
        viewModelScope.launch {
            rz1.k(itemsList, this, item)
        }
    }

    /**
     * No doOnSuccess is passed. LaunchAction builds the request from title and message, and
     * ApiCallSuspend unwraps its NoDataApiResult.
     */
    fun showMessage(title: String, message: String) {
        launchRequest(single = false, apiError = LaunchAction(title, message), errorHandle = ApiCallSuspend())
    }

    /**
     * Advances the stored step by one. The flag is true for new steps 1 to 8 and for 12, so step 8
     * becomes 9 with the flag false, and step 11 becomes 12 with it true.
     */
    fun incrementLevel() {
        val currentLevel = gameState.value.tutorialStep + 1
        gameMutableState.value = x80.b(
            gameMutableState.value, false, 0L, null, 0, 0L, 0.0,
            currentLevel in 1..8 || currentLevel == 12, currentLevel, false, 319, null
        )
        // Reads gameState after the write above, so kt.h0 receives the value from the updated
        // state.
        kt.h0(gameState.value.tutorialStep)
    }

    /**
     * handleAction passes the action's type as level. addTile and addInitialItems set isSpecial
     * true, while the EventDispatcher fallback leaves it false.
     */
    private fun updateLevelUp(visible: Boolean, level: Int, isSpecial: Boolean = false) {
        levelUpMutableState.value = ag.b(
            levelUpMutableState.value, visible, level, false, false, null, true, isSpecial, 0, null, 256, null
        )
    }

    /**
     * Offline time is capped at 7,200,000 ms, two hours, before offline coins are computed from
     * it. Three hours of input therefore yields the two-hour amount.
     */
    fun setRemainingTime(duration: Long) {
        val adjustedTime = if (duration > 7200000L) 7200000L else duration
        gameMutableState.value = x80.b(
            gameMutableState.value, false, 0L, null, 0, adjustedTime, dc2.offlineCoins(adjustedTime), false, 0, false,
            463, null
        )
        // The action carries true only for a positive time, so zero or negative input posts false.
        n90.a(AppActions.OfflineTimer(adjustedTime > 0L))
    }

    /**
     * Only the game state changes; nothing is saved or sent.
     */
    fun markFailed() {
        gameMutableState.value = x80.b(
            gameMutableState.value, false, 0L, null, 0, 0L, 0.0, false, 0, true, 255, null
        )
    }

    /**
     * Snapshots the board with toList, so later board changes do not alter the save being built.
     * The bean takes the level, the board, the shop counts, version 1 and the credits, the same
     * fields loadGameData reads back.
     */
    internal fun saveGame() {
        viewModelScope.launch {
            val levelController = StepTimerController
            val newGameData = GameSyncBean(
                levelController.getLevelState().value, itemsList.toList(),
                kt.buyCounts(),
                1, levelController.getCredits()
            )
            // A failure to serialize or encrypt is dropped without notice, and no upload happens.
            runCatching {
                val gameDataJson = JsonHelper.INSTANCE.toJson(newGameData)
                val encrypted = o.encrypt(gameDataJson, q00.b())
                restoreGame(encrypted)
            }
        }
    }

    /**
     * Sends the encrypted save through invokeSuspendWithSync with single set to false. Its success
     * and error handlers are empty, so the outcome never changes state.
     */
    private fun restoreGame(gameDataEncrypted: String) {
        launchRequest(doOnSuccess = {
        }, doOnError = {
        }, single = false,
            apiError = {
                launchRequest(gameDataEncrypted)
            }, errorHandle = { api, url, params ->
                api.invokeSuspendWithSync(url, params)
            }
        )
    }

    fun setLevel(level: Int) {
        // Levels up to 6 give 1. Above that, nextInt's upper bound is exclusive, so level 10 gives
        // 4, 5 or 6, and level 7 gives 1, 2 or 3.
        levelMutableState.value = if (level > 6) Random.nextInt(level - 6, level - 3) else 1
        // Uses the level just stored, not the argument.
        rewardMutableState.value = kt.buyCount(levelState.value)
    }

    /**
     * handleAction passes the RecyclePosition action's intOffset here.
     */
    fun setScrollOffset(offset: Long) {
        gameMutableState.value = x80.b(
            gameMutableState.value, false, offset, null, 0, 0L, 0.0, false, 0, false, 509, null
        )
    }

    fun setItems(items: List<Building>) {
        viewModelScope.launch {
            tilesList.clear()
            tilesList.addAll(items)
        }
    }

    /**
     * Swaps the clicked item into its slot, then recalculates stats for the changed board.
     */
    fun placeItem(item: Building) {
        viewModelScope.launch {
            BuildingBoardOps.replaceBuildingInSlot(itemsList, item, this)
            BuildingBoardOps.recalculateStats(itemsList)
        }
    }

    fun hideLevelUp() {
        levelUpMutableState.value = ag.b(
            levelUpMutableState.value, false, 0, false, false, null, false, false, 0, null, 379, null
        )
    }

    /**
     * Uses the caller's scope, so the tile is added in the EventDispatcher's coroutine. The whole
     * list is synced after each add.
     */
    private fun addTile(scope: CoroutineScope, itemId: Int, level: Int) {
        scope.launch {
            itemsList.add(Building(itemId, -1))
            BuildingSync.syncAll(itemsList, this)
            // Only a level above kt.rewardedLevel() is reported. The payload joins four '#'-separated
            // fields: dc2.c(), the level, the current millis and Random.nextInt(0, 9).
            if (level > kt.rewardedLevel()) {
                val cipher = q00
                hx0.b(
                    cipher.a(
                        dc2.c() + "#" + level + "#" + System.currentTimeMillis() + "#" + Random.nextInt(
                            0,
                            9
                        ), cipher.b()
                    )
                )
                updateLevelUp(true, level, true)
            }
        }
    }

    /**
     * Level 3 adds Building(2, -1) and Building(6, -1) instead of a single tile. The level report
     * and level-up state then follow as in addTile.
     */
    private fun addInitialItems(level: Int) {
        viewModelScope.launch {
            val list = itemsList
            list.add(Building(2, -1))
            list.add(Building(6, -1))
            BuildingSync.syncAll(list, this)
            if (level > kt.rewardedLevel()) {
                val cipher = q00
                hx0.b(
                    cipher.a(
                        dc2.c() + "#" + level + "#" + System.currentTimeMillis() + "#" + Random.nextInt(
                            0,
                            9
                        ), cipher.b()
                    )
                )
                updateLevelUp(true, level, true)
            }
        }
    }

    fun setStatus(status: sj1) {
        gameMutableState.value = x80.b(
            gameMutableState.value, false, 0L, status, 0, 0L, 0.0, false, 0, false, 507, null
        )
        // The sale pays the player at once; the state keeps the amount for the screen to show.
        StepTimerController.addCredits(status.amount)
    }

    /**
     * Runs the move for a dropped item using the drop point, the stored recyclePosition and the
     * drag offsets, then recalculates stats. IntEventHandler gets this scope, so the levels it
     * receives are handled in child coroutines of the move.
     */
    fun startMerge(
        item: Building,
        x: Long,
        y: Long,
        offsetX: MutableState<Float>,
        offsetY: MutableState<Float>
    ) {
        clearProgress()
        viewModelScope.launch {
            val scope = this
            BuildingBoardOps.moveOrMergeBuilding(
                itemsList,
                item,
                x,
                y,
                gameState.value.recyclePosition,
                offsetX,
                offsetY,
                scope,
                IntEventHandler(scope, this@MGameViewModel)
            )
            BuildingBoardOps.recalculateStats(itemsList)
        }
    }

    /**
     * Each invoke returns a fresh empty state list, and ListStateFactory does the same.
     */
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

    /**
     * Starts its state at 1, where IntStateFactory starts at 0.
     */
    object CounterStateFactory : () -> MutableState<Int> {
        override fun invoke(): MutableState<Int> = mutableStateOf(1)
    }

    object ConfigStateFactory : () -> MutableState<ag> {
        override fun invoke(): MutableState<ag> = mutableStateOf(ag())
    }

    /**
     * Holds the view model so it can replace its private item list and call startNewGame.
     */
    class ItemListCollector(private val viewModel: MGameViewModel) : FlowCollector<List<Building>> {
        override suspend fun emit(value: List<Building>) {
            // An empty board on disk is a first start: a new game begins.
            if (value.isEmpty())
                viewModel.startNewGame()
            else {
                // The item list backs the UI state, so it is replaced on the main thread.
                withContext(Dispatchers.Main) {
                    viewModel.itemsList.clear()
                    viewModel.itemsList.addAll(value)
                    BuildingBoardOps.recalculateStats(viewModel.itemsList)
                    StepTimerController.syncElapsed(true)
                }
                // Runs only after the main-thread block returns, with the restored list.
                viewModel.hideLevelUp()
            }
        }
    }

    /**
     * Casts the result of api.p to NoDataApiResult, so any other result type throws
     * ClassCastException.
     */
    class ApiCallSuspend : suspend (o9, String, Map<String, Any?>) -> Any? {
        override suspend fun invoke(api: o9, name: String, params: Map<String, Any?>): Any? =
            (api.p(name, params) as NoDataApiResult).apiResult()
    }

    /**
     * Forwards both strings to to1.q unchanged, service first.
     */
    class LaunchAction(
        private val service: String,
        private val requestName: String,
    ) : (to1) -> td {
        override fun invoke(scope: to1): td = scope.q(service, requestName)
    }

    /**
     * Reads every stored item in one call and emits the result once. The collector then chooses
     * between restoring the board and starting a new game.
     */
    class ItemListLoader : suspend (FlowCollector<List<Building>>) -> Unit {
        override suspend fun invoke(collector: FlowCollector<List<Building>>) {
            collector.emit(App.instance.database.getItemDao().getAll())
        }
    }

    object ResetGameSuspend : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            // The game clock runs from the wall time at start; offline time is measured on it.
            StepTimerController.setPausedAt(System.currentTimeMillis())
            StepTimerController.scheduleTasks()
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

    /**
     * Each Int it receives launches an EventDispatcher in the held scope, so handling never blocks
     * the caller.
     */
    class IntEventHandler(
        private val scope: CoroutineScope,
        private val viewModel: MGameViewModel
    ) : (Int) -> Unit {

        /**
         * Checks its conditions through GameStore.viewModel() but saves through the view model it
         * was given.
         */
        inner class DelayedRefreshCheck(private val viewModel: MGameViewModel) : suspend (CoroutineScope) -> Unit {
            override suspend fun invoke(scope: CoroutineScope) {
                // Returns at once when dc2.d() is false; initialize uses the same check to decide
                // whether to listen.
                if (!dc2.d()) return
                // Saves only when all three hold: the game is not blocked, h() is positive and the
                // item list is not empty.
                if (!GameStore.viewModel().gameState.value.isBlocked &&
                    n90.b().u().value.h() > 0 &&
                    GameStore.viewModel().items.isNotEmpty()
                ) {
                    viewModel.saveGame()
                }
            }
        }

        inner class EventDispatcher(private val level: Int) : suspend (CoroutineScope) -> Unit {
            override suspend fun invoke(scope: CoroutineScope) {
                // Waits half a second before acting on the level. Levels 3 to 6 and 9 to 15 add
                // items, while 1, 2, 7, 8 and all other levels take only the fallback.
                delay(500L)
                // Each handled level is passed on together with its own tile code.
                when (level) {
                    3 -> viewModel.addInitialItems(level)
                    4 -> viewModel.addTile(scope, 8, level)
                    5 -> viewModel.addTile(scope, 9, level)
                    6 -> viewModel.addTile(scope, 10, level)
                    9 -> viewModel.addTile(scope, 3, level)
                    10 -> viewModel.addTile(scope, 7, level)
                    11 -> viewModel.addTile(scope, 11, level)
                    12 -> viewModel.addTile(scope, 12, level)
                    13 -> viewModel.addTile(scope, 13, level)
                    14 -> viewModel.addTile(scope, 14, level)
                    15 -> viewModel.addTile(scope, 15, level)
                    else -> if (level > kt.rewardedLevel()) {
                        // Sends the same report as addTile, but adds no tile and leaves isSpecial
                        // false in the level-up state.
                        hx0.b(
                            q00.a(
                                dc2.c() + "#" + level + "#" +
                                    System.currentTimeMillis() + "#" +
                                    Random.nextInt(0, 9),
                                q00.b()
                            )
                        )
                        viewModel.updateLevelUp(true, level, false)
                    }
                }
                // The save check runs after every level, whichever branch ran, in a new coroutine
                // of the same scope.
                scope.launch(block = DelayedRefreshCheck(viewModel))
            }
        }

        /**
         * Returns right after launching, so levels arriving in quick succession each get their own
         * dispatcher.
         */
        override fun invoke(level: Int) {
            scope.launch(block = EventDispatcher(level))
        }
    }
}
