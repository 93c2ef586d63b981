package com.valronor.pixelweaponmerge.ui.game

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.core.ag
import androidx.core.cc2
import androidx.core.dc2
import androidx.core.di1
import androidx.core.e62
import androidx.core.em
import androidx.core.ht
import androidx.core.hx0
import androidx.core.hy
import androidx.core.kt
import androidx.core.n90
import androidx.core.o
import androidx.core.or
import androidx.core.p9
import androidx.core.q00
import androidx.core.rz1
import androidx.core.sf
import androidx.core.sj1
import androidx.core.vz1
import androidx.core.w80
import androidx.core.wf
import androidx.core.x80
import androidx.core.xa0
import androidx.lifecycle.viewModelScope
import androidx.core.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import com.valronor.pixelweaponmerge.base.viewmodel.BaseViewModel
import com.valronor.pixelweaponmerge.configs.bean.sync.GameSyncBean
import com.valronor.pixelweaponmerge.global.AppActions
import com.valronor.pixelweaponmerge.http.bean.game.GameDataBean
import com.valronor.pixelweaponmerge.http.bean.levelup.LevelUpBean
import com.valronor.pixelweaponmerge.http.bean.levelup.LevelUpDoubleBean

class MGameViewModel : BaseViewModel() {
    private val itemsList by lazy { mutableStateListOf<sf>() }
    private val tilesList by lazy { mutableStateListOf<sf>() }
    private val gameMutableState by lazy { mutableStateOf(x80()) }
    private val levelUpMutableState by lazy { mutableStateOf(ag()) }
    private val levelMutableState by lazy { mutableStateOf(0) }
    private val rewardMutableState by lazy { mutableStateOf(0) }

    val items: SnapshotStateList<sf>
        get() = itemsList

    val levelUpState: State<ag>
        get() = levelUpMutableState

    val gameState: State<x80>
        get() = gameMutableState

    val rewardState: State<Int>
        get() = rewardMutableState

    val levelState: State<Int>
        get() = levelMutableState

    val tiles: SnapshotStateList<sf>
        get() = tilesList

    /**
     * initialize runs first, then the level is set from the current value of w80.a.C().
     */
    init {
        initialize()
        setLevel(w80.a.C().value)
    }

    fun handleAction(action: GameAction) {
        when (action) {
            is GameAction.HandleDragStart -> applyItem(action.item)
            is GameAction.CheckAndMove    -> startMerge(
                action.item,
                action.x,
                action.y,
                action.offsetX,
                action.offsetY
            )

            is GameAction.GenerateBuilding -> performMerge(
                action.index,
                action.merge,
                action.count,
                action.animate
            )

            is GameAction.BoxClick       -> placeItem(action.item)
            is GameAction.RecyclePosition  -> setScrollOffset(action.offset)
            is GameAction.UpdateSpecial -> setItems(action.items)
            is GameAction.MergeSpecial -> moveItem(action.item)
            is GameAction.ShowBuildingUpdate -> updateLevelUp(action.visible, action.level)
            is GameAction.ShowOfflineBill -> setRemainingTime(action.millis)
            is GameAction.LevelUpReward -> levelUpTo(action.level)
            is GameAction.CloseAction -> showLevelUp()
            is GameAction.DismissAction -> hideLevelUp()
            is GameAction.ClaimAction -> saveGame()
            is GameAction.ResetAction -> loadGameData()
            is GameAction.SkipAction -> incrementLevel()
            is GameAction.RetryAction -> markFailed()
            is GameAction.UpdateHighestLevel -> setLevel(action.level)
            is GameAction.ChangeRecycleState -> setStatus(action.status)
            is GameAction.SendMergeStats -> showMessage(action.title, action.message)
        }
    }

    /**
     * Runs once: waits for the interval, calls wf.k a single time, and does not repeat.
     */
    fun startTimer(interval: Long = 1000L) {
        viewModelScope.launch {
            delay(interval)
            wf.k(itemsList)
        }
    }


    fun performMerge(index: Int, merge: Boolean, count: Int, animate: Boolean) {
        viewModelScope.launch {
            wf.e(itemsList, this, index, merge, count, rewardMutableState, levelMutableState, animate)
        }
    }

    fun showLevelUp() {
        val levelUpBean: LevelUpBean? = levelUpState.value.c()
        // Does nothing when the current level-up state holds no bean.
        levelUpBean?.let { bean ->
            launchRequest(doRequest = {
                levelUpMutableState.value = ag.b(
                    levelUpMutableState.value, false, 0, true, false, null, false, false, 0, null, 379, null
                )
            }, doOnSuccess = { data: LevelUpDoubleBean ->
                val value = levelUpMutableState.value
                val doubleReward = data.doubleReward
                val currentBean = levelUpState.value.c()
                levelUpMutableState.value = ag.b(
                    value, false, 0, false, false,
                    currentBean?.copy(doubleReward = doubleReward),
                    false, false, 0, null, 459, null
                )
                cc2.a.j(data.assetsVO)
                e62.a(or.d(2131886349))
            }, doOnError = { error: p9 ->
                if (error.b() == -100) {
                    // Codes -100 and 502 record the code with marker 2, where levelUpTo uses 1, so
                    // the two failures can be told apart. Other codes leave the state as it is.
                    levelUpMutableState.value = ag.b(
                        levelUpMutableState.value, false, 0, false, false, null, false, false, 2, error.b(), 123, null
                    )
                } else if (error.b() == 502) {
                    levelUpMutableState.value = ag.b(
                        levelUpMutableState.value, false, 0, false, false, null, false, false, 2, error.b(), 123, null
                    )
                }
            }, apiError = {
                LevelUpLauncher(bean)
            }, errorHandle = {
            })
        }
    }

    fun levelUpTo(level: Int) {
        launchRequest(doRequest = {
            levelUpMutableState.value = ag.b(
                levelUpMutableState.value, false, 0, true, false, null, false, false, 0, null, 371, null
            )
        }, doOnSuccess = { data: LevelUpBean ->
            levelUpMutableState.value = ag.b(
                levelUpMutableState.value, false, 0, false, true, data, false, false, 0, null, 483, null
            )
            kt.a.b0(data.level)
            cc2.a.j(data.assetsVO)
        }, doOnError = { error: p9 ->
            if (error.b() == -100) {
                // Marker 1 identifies a failure from this path. The marker in showLevelUp is 2.
                levelUpMutableState.value = ag.b(
                    levelUpMutableState.value, false, 0, false, false, null, false, false, 1, error.b(), 123, null
                )
            } else if (error.b() == 502) {
                levelUpMutableState.value = ag.b(
                    levelUpMutableState.value, false, 0, false, false, null, false, false, 1, error.b(), 123, null
                )
            }
        }, apiError = {
            LevelUpById(level)
        }, errorHandle = {
        })
    }

    fun loadGameData() {
        launchRequest(doRequest = {
        }, doOnSuccess = { data: GameDataBean ->
            val gameData = data.gameData
            if (gameData != null && gameData.length > 0) {
                // Any throw while decrypting, parsing or applying the save lands in onFailure,
                // which also starts a fresh game.
                runCatching {
                    val decrypt = o.a.b(gameData, q00.a.b())
                    val syncBean = xa0.a.c(decrypt, GameSyncBean::class.java)
                    // Only version 1 with non-empty content is restored, which matches the version
                    // that saveGame writes. Anything else starts a fresh game.
                    if (syncBean.version == 1 && syncBean.content.isNotEmpty()) {
                        val levelController = w80.a
                        levelController.S(syncBean.highestLevel)
                        levelController.W(syncBean.totalCoins, true)
                        // The list is replaced in its own coroutine, so it may change after the
                        // state update and startTimer below have run.
                        viewModelScope.launch(hy.c()) {
                            itemsList.clear()
                            itemsList.addAll(syncBean.content)
                        }
                        gameMutableState.value = x80.b(
                            gameMutableState.value, false, 0L, null, 0, 0L, 0.0, false, 13, false, 319, null
                        )
                        val saveManager = kt.a
                        saveManager.P(syncBean.shopData)
                        // The saved step matches the 13 written into the state above. The two
                        // values are kept equal, as in startNewGame.
                        saveManager.h0(13)
                        startTimer()
                    } else {
                        startNewGame()
                    }
                }.onSuccess {
                    // e0 is called on every path, whether the data was restored, rejected, failed
                    // to parse or was never sent.
                    kt.a.e0(dc2.a.c())
                }.onFailure {
                    kt.a.e0(dc2.a.c())
                    startNewGame()
                }
            } else {
                kt.a.e0(dc2.a.c())
                startNewGame()
            }
        }, errorHandle = {
            LoadError()
        })
    }

    /**
     * Steps 1, 2, 9 and 10 each have their own text. Every other step, including 0 and negatives,
     * shares the default.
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

    fun clearProgress() {
        viewModelScope.launch {
            gameMutableState.value = x80.b(
                gameMutableState.value, false, 0L, null, -2, 0L, 0.0, false, 0, false, 503, null
            )
        }
    }

    fun applyItem(item: sf) {
        viewModelScope.launch {
            // Move the dragged item to the end so it is drawn on top
            itemsList.remove(item)
            itemsList.add(item)
        }
    }

    private fun startNewGame() {
        viewModelScope.launch {
            ht.a(this)
            // Same coin setter that loadGameData uses for the saved totalCoins.
            w80.a.W(10000.0, true)
            val newItems = ArrayList<sf>()
            // Starting board holds the ids 0, 1, 4 and 5
            for (i in 0 until 4) {
                val offsetId = if (i > 1) 2 else 0
                newItems.add(sf(i + offsetId, -1))
            }
            ht.b(newItems, this)
            dc2.a.j()
            val saveManager = kt.a
            w80.a.S(saveManager.f())
            itemsList.clear()
            itemsList.addAll(newItems)
            gameMutableState.value = x80.b(
                gameMutableState.value, false, 0L, null, 0, 0L, 0.0, true, 1, false, 319, null
            )
            // Saves the same step, 1, that was just written into the state.
            saveManager.h0(1)
            wf.k(itemsList)
            startTimer()
        }
    }

    fun initialize() {
        if (dc2.a.d()) {
            listenForUpdates()
        }
        val currentStep = kt.a.A()
        // Only steps 1 to 12 are restored on start, and of those only 1 to 8 set the arrow flag.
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

    fun listenForUpdates() {
        viewModelScope.launch(hy.b()) {
            delay(1000L)
            // The flow emits a single value, so the level is read once, one second after launch.
            flow { emit(w80.a.C().value) }.collect { level ->
                setLevel(level)
            }
        }
    }

    fun moveItem(item: vz1) {
        viewModelScope.launch {
            rz1.k(itemsList, this, item)
        }
    }

    fun showMessage(title: String, message: String) {
        launchRequest(single = false, apiError = {
            LaunchAction(title, message)
        }, errorHandle = {
        })
    }

    fun incrementLevel() {
        // Advances to the next step. The arrow flag is set for steps 1 to 8 and for step 12.
        val currentLevel = gameState.value.i() + 1
        gameMutableState.value = x80.b(
            gameMutableState.value, false, 0L, null, 0, 0L, 0.0,
            currentLevel in 1..8 || currentLevel == 12, currentLevel, false, 319, null
        )
        // Saves the step read back from the state that was just written.
        kt.a.h0(gameState.value.i())
    }

    private fun updateLevelUp(visible: Boolean, level: Int, isSpecial: Boolean = false) {
        levelUpMutableState.value = ag.b(
            levelUpMutableState.value, visible, level, false, false, null, true, isSpecial, 0, null, 256, null
        )
    }

    fun setRemainingTime(duration: Long) {
        // Caps the offline duration at 7,200,000 ms (two hours). For example, 9,000,000 becomes
        // 7,200,000, while 0 or a negative value passes through unchanged and sends
        // OfflineTimer(false).
        val adjustedTime = if (duration > 7200000L) 7200000L else duration
        gameMutableState.value = x80.b(
            gameMutableState.value, false, 0L, null, 0, adjustedTime, dc2.a.a(adjustedTime), false, 0, false,
            463, null
        )
        n90.b.a(AppActions.OfflineTimer(adjustedTime > 0L))
    }

    fun markFailed() {
        gameMutableState.value = x80.b(
            gameMutableState.value, false, 0L, null, 0, 0L, 0.0, false, 0, true, 255, null
        )
    }

    private fun saveGame() {
        viewModelScope.launch {
            val levelController = w80.a
            val newGameData = GameSyncBean(
                levelController.C().value, em.a1(itemsList),
                kt.a.i(),
                1, levelController.N()
            )
            // If serialising or encrypting fails, the failure is swallowed and no request is made.
            runCatching {
                val gameDataJson = xa0.a.f(newGameData)
                // Uses the same key source as the decrypt in loadGameData. Changing one without
                // the other makes saved data unreadable.
                val encrypted = o.a.d(gameDataJson, q00.a.b())
                restoreGame(encrypted)
            }
        }
    }

    private fun restoreGame(gameDataEncrypted: String) {
        launchRequest(doOnSuccess = {
        }, doOnError = {
        }, single = false,
            apiError = {
                RequestLauncher(gameDataEncrypted)
            }, errorHandle = {
                RequestInvoker()
            }
        )
    }

    fun setLevel(level: Int) {
        // Levels up to 6 always give 1. Above that, the bounds handed to di1.b.e trail the level,
        // so level 10 passes 4 and 7.
        levelMutableState.value = if (level > 6) di1.b.e(level - 6, level - 3) else 1
        // The reward is read from levelState after the assignment above, so these two lines must
        // stay in this order.
        rewardMutableState.value = kt.a.j(levelState.value)
    }

    fun setScrollOffset(offset: Long) {
        gameMutableState.value = x80.b(
            gameMutableState.value, false, offset, null, 0, 0L, 0.0, false, 0, false, 509, null
        )
    }

    fun setItems(items: List<sf>) {
        viewModelScope.launch {
            tilesList.clear()
            tilesList.addAll(items)
        }
    }

    fun placeItem(item: sf) {
        viewModelScope.launch {
            wf.a(itemsList, item, this)
            wf.k(itemsList)
        }
    }

    fun hideLevelUp() {
        levelUpMutableState.value = ag.b(
            levelUpMutableState.value, false, 0, false, false, null, false, false, 0, null, 379, null
        )
    }

    private fun addTile(scope: CoroutineScope, itemId: Int, level: Int) {
        scope.launch {
            itemsList.add(sf(itemId, -1))
            ht.b(itemsList, this)
            // Only a level above kt.a.u() is reported. The payload joins four '#'-separated
            // fields: dc2.a.c(), the level, the current millis and di1.b.e(0, 9).
            if (level > kt.a.u()) {
                val cipher = q00.a
                hx0.a.b(
                    cipher.a(
                        dc2.a.c() + "#" + level + "#" + System.currentTimeMillis() + "#" + di1.b.e(
                            0,
                            9
                        ), cipher.b()
                    )
                )
                updateLevelUp(true, level, true)
            }
        }
    }

    private fun addInitialItems(level: Int) {
        viewModelScope.launch {
            val list = itemsList
            list.add(sf(2, -1))
            list.add(sf(6, -1))
            ht.b(list, this)
            // Uses the same reporting rule and payload as addTile.
            if (level > kt.a.u()) {
                val cipher = q00.a
                hx0.a.b(
                    cipher.a(
                        dc2.a.c() + "#" + level + "#" + System.currentTimeMillis() + "#" + di1.b.e(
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
    }

    fun startMerge(
        item: sf,
        x: Long,
        y: Long,
        offsetX: MutableState<Float>,
        offsetY: MutableState<Float>
    ) {
        // Runs in its own coroutine, launched before the merge coroutine below.
        clearProgress()
        viewModelScope.launch {
            val scope = this
            wf.b(
                itemsList,
                item,
                x,
                y,
                gameState.value.f(),
                offsetX,
                offsetY,
                scope
            ) { itemId: Int, level: Int ->
                addTile(scope, itemId, level)
            }
            wf.k(itemsList)
        }
    }
}
