/*
 * Drives level-up rewards, tutorial steps and the cloud save and restore through GameStore
 * actions, with no UI composed. Results are checked in the view model, the server's fields and the
 * local database. buyAndOpen places a box and opens it, and cellOffset turns a cell id into the
 * packed position CheckAndMove takes, so a merge is triggered the way a drop would trigger it.
 */
package com.valronor.pixelweaponmerge.ui.game

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.core.Building
import androidx.core.cc2
import androidx.core.dc2
import androidx.core.kt
import androidx.core.n90
import com.valronor.pixelweaponmerge.GameTest
import com.valronor.pixelweaponmerge.app.App
import com.valronor.pixelweaponmerge.global.AppActions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Level-up reward, cloud save and restore, through GameStore against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class RewardsTest : GameTest() {
    private val model get() = GameStore.viewModel()

    /**
     * Picks the first closed box of the level. This works because each call opens the box it
     * bought before the next purchase.
     */
    private fun buyAndOpen(level: Int): Building {
        GameStore.dispatch(GameAction.GenerateBuilding(level, true, 1, false))
        waitFor { model.items.any { it.level == level && it.status == 1 } }
        val box = model.items.first { it.level == level && it.status == 1 }
        GameStore.dispatch(GameAction.BoxClick(box))
        waitFor { model.items.first { it.id == box.id }.status == 0 }
        return model.items.first { it.id == box.id }
    }

    @Test
    fun levelUpRewardIsCreditedOnce() {
        // Only the reward request is sent: the 300 gold shows in bean and in cc2.assets, and level
        // 3 is recorded as rewarded.
        GameStore.dispatch(GameAction.LevelUpReward(3))
        waitFor { model.levelUpState.value.bean != null }
        assertEquals(300L, model.levelUpState.value.bean!!.gold)
        assertEquals(300L, cc2.assets.value.gold)
        assertEquals(3, kt.rewardedLevel())
    }

    @Test
    fun levelUpErrorIsKeptForTheRetryDialog() {
        server.httpErrors["levelup/reward"] = 502
        GameStore.dispatch(GameAction.LevelUpReward(3))
        // A failed claim leaves errorSource 1 and the HTTP code 502 in levelUpState, where the
        // retry dialog reads them.
        waitFor { model.levelUpState.value.errorCode != null }
        assertEquals(1, model.levelUpState.value.errorSource)
        assertEquals(502, model.levelUpState.value.errorCode)
    }

    @Test
    fun aSavedBoardLoadsBack() {
        signIn()
        val first = buyAndOpen(2)
        val second = buyAndOpen(2)
        // Two level-2 weapons merge into a new level 3.
        GameStore.dispatch(GameAction.CheckAndMove(first, cellOffset(second.id), 0L, mutableStateOf(0f), mutableStateOf(0f)))
        // level 3 is new: the board grows to six cells and is uploaded
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // gameData turns non-null once the grown board has been uploaded.
        waitFor { server.gameData != null }
        val saved = model.items.toSet()
        assertEquals(6, saved.size)

        // another user's board on this device is replaced by the cloud save at the next sign-in
        kt.saveOwnerUid("someone else")
        // A box bought after the owner changed makes the local board differ from the saved one, so
        // matching saved again shows the cloud copy replaced it.
        buyAndOpen(1)
        n90.a(AppActions.LevelUpReward)
        waitFor { model.items.toSet() == saved }
        // Reads the database on Dispatchers.IO inside runBlocking, so the wait checks the stored
        // rows and not only the in-memory list.
        waitFor { runBlocking(Dispatchers.IO) { App.instance.database.getItemDao().getAll().toSet() } == saved }
        assertNotNull(dc2.c())
    }

    @Test
    fun tutorialStepsAdvanceOnBuyOpenAndMerge() {
        waitFor { model.gameState.value.tutorialStep == 1 }
        // Two skips move step 1 to 3; each buy and each open then adds one.
        repeat(2) { GameStore.dispatch(GameAction.SkipAction.INSTANCE) }
        val first = buyAndOpen(1) // buy: 3 -> 4, open: 4 -> 5
        val second = buyAndOpen(1) // 5 -> 6 -> 7
        assertEquals(7, model.gameState.value.tutorialStep)
        // Merging the two level-1 weapons moves step 7 to 8, and kt.tutorialStep() then returns
        // the same 8.
        GameStore.dispatch(GameAction.CheckAndMove(first, cellOffset(second.id), 0L, mutableStateOf(0f), mutableStateOf(0f)))
        waitFor { model.gameState.value.tutorialStep == 8 }
        assertEquals(8, kt.tutorialStep())
    }

    private fun cellOffset(id: Int): Long {
        val cell = activity.resources.displayMetrics.widthPixels * 0.28333333f
        // Same layout rule as the drop tests: column id / 4 shifted back half a cell, row id % 4.
        val x = (id / 4) * cell - cell / 2
        val y = (id % 4) * cell
        // x's float bits go in the high 32 bits and y's, masked against sign extension, in the low
        // 32.
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
