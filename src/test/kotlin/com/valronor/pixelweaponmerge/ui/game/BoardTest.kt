/*
 * Exercises the board's game logic with no UI: actions are dispatched to GameStore, and the test
 * polls the view model's items until the asynchronous result shows up. Buying, opening, merging,
 * swapping, selling, the timed income and spawn, and a restart are each checked against
 * StepTimerController's coins and figures from mq1, so the tests follow those tables instead of
 * fixed numbers. A drop is simulated by packing a cell's pixel position into the Long form of a
 * Compose Offset and passing it to CheckAndMove.
 */
package com.valronor.pixelweaponmerge.ui.game

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.core.Building
import androidx.core.StepTimerController
import androidx.core.kt
import androidx.core.mq1
import com.valronor.pixelweaponmerge.GameTest
import com.valronor.pixelweaponmerge.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The board's jobs through GameStore, as the main screen reaches them. */
@RunWith(RobolectricTestRunner::class)
class BoardTest : GameTest() {
    private val model get() = GameStore.viewModel()
    /**
     * Read fresh on every access, so a value taken before an action can be compared with one taken
     * after it.
     */
    private val coins get() = StepTimerController.getCredits()

    /** Buys a weapon of this level with coins and opens its box; returns it. */
    private fun buyAndOpen(level: Int): Building {
        // Counting first lets the wait notice the new box even when the board already holds this
        // level, as the merge test does when it buys level 3 twice.
        val before = model.items.count { it.level == level }
        GameStore.dispatch(GameAction.GenerateBuilding(level, true, 1, false))
        waitFor { model.items.count { it.level == level } > before }
        val box = model.items.last { it.level == level && it.status == 1 }
        GameStore.dispatch(GameAction.BoxClick(box))
        // Opening turns status 1 into 0 on the same id. The item is looked up again by id, so the
        // caller gets it as it is after opening and not the box value read before.
        waitFor { model.items.first { it.id == box.id }.status == 0 }
        return model.items.first { it.id == box.id }
    }

    /** A packed Compose Offset. */
    private fun offset(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

    /** The drop point of a cell of the 2 x 2 board. */
    private fun cellOffset(id: Int): Long {
        // A cell is 0.28333333 of the screen width. The column is id / 4 and the row is id % 4,
        // and x is pulled back by half a cell. Example: at 1080 px a cell is 306, so id 5 gives x
        // = 306 - 153 = 153 and y = 306.
        val cell = activity.resources.displayMetrics.widthPixels * 0.28333333f
        // offset puts x's float bits in the high 32 bits and y's in the low 32. y is masked so
        // that its sign extension cannot overwrite x. For example, offset(1f, 2f) is
        // 0x3F80000040000000.
        return offset((id / 4) * cell - cell / 2, (id % 4) * cell)
    }

    /**
     * Only the sale passes a drag position; the other drops use 0.
     */
    private fun drop(building: Building, target: Long, drag: Long = 0L) =
        GameStore.dispatch(GameAction.CheckAndMove(building, target, drag, mutableStateOf(5f), mutableStateOf(5f)))

    @Test
    fun newGameHasFourEmptySlotsAndTenThousandCoins() {
        // Ids 0, 1, 4 and 5 are the 2 x 2 block that cellOffset maps to columns 0-1 and rows 0-1.
        assertEquals(listOf(0, 1, 4, 5), model.items.map { it.id })
        assertTrue(model.items.all { it.level == -1 })
        assertEquals(10000.0, coins, 0.0)
        assertEquals(1, model.gameState.value.tutorialStep)
    }

    @Test
    fun buyingPaysAndPlacesAClosedBox() {
        GameStore.dispatch(GameAction.GenerateBuilding(1, true, 1, false))
        waitFor { model.items.any { it.level == 1 } }
        assertEquals(1, model.items.single { it.level == 1 }.status)
        // The amount paid is whatever mq1.price(0, 1) returns, and it is subtracted from the 10000
        // start.
        assertEquals(10000.0 - mq1.price(0, 1), coins, 0.001)
    }

    @Test
    fun tooFewCoinsBuysNothing() {
        StepTimerController.setCredits(50.0, true)
        GameStore.dispatch(GameAction.GenerateBuilding(1, true, 1, false))
        // Nothing should change, so there is nothing to wait for; idling the looper runs the
        // pending work so the toast gets posted.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.game_coins_not_enough), ShadowToast.getTextOfLatestToast())
        assertEquals(50.0, coins, 0.0)
        assertTrue(model.items.all { it.level == -1 })
    }

    @Test
    fun openingABoxGivesItsWeapon() {
        val weapon = buyAndOpen(2)
        assertEquals(2, weapon.level)
    }

    @Test
    fun equalWeaponsMergeAndTheBoardGrows() {
        val first = buyAndOpen(3)
        val second = buyAndOpen(3)
        // Dropping one level-3 weapon on the other's cell leaves a level 4 in the target cell and
        // level -1 in the source.
        drop(first, cellOffset(second.id))
        waitFor { model.items.any { it.level == 4 } }
        assertEquals(-1, model.items.first { it.id == first.id }.level)
        assertEquals(4, model.items.first { it.id == second.id }.level)
        // level 4 is new: half a second later the level table adds cell 8
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitFor { model.items.any { it.id == 8 } }
        assertEquals(4, kt.highestLevel())
    }

    @Test
    fun unequalWeaponsSwap() {
        val one = buyAndOpen(1)
        val two = buyAndOpen(2)
        // Different levels trade places: the 1 moves to two's cell and the 2 to one's.
        drop(one, cellOffset(two.id))
        waitFor { model.items.first { it.id == two.id }.level == 1 }
        assertEquals(2, model.items.first { it.id == one.id }.level)
    }

    @Test
    fun aSaleInTheRecycleZonePays() {
        repeat(8) { GameStore.dispatch(GameAction.SkipAction.INSTANCE) } // past the tutorial
        val weapon = buyAndOpen(5)
        // A point far off the cells is registered as the recycle zone, and the drop uses it as
        // both target and drag position.
        val zone = offset(2000f, 2000f)
        GameStore.dispatch(GameAction.RecyclePosition(zone))
        val before = coins
        drop(weapon, zone, zone)
        waitFor { model.items.first { it.id == weapon.id }.level == -1 }
        // A sale pays 0.8 of the level's income per second, here mq1.incomePerSecond(5) * 0.8f on
        // top of the coins held just before.
        assertEquals(before + mq1.incomePerSecond(5) * 0.8f, coins, 0.001)
    }

    @Test
    fun autoSpawnAndIncomeRunOnTheClock() {
        signIn()
        buyAndOpen(1)
        val before = coins
        // Once any Compose UI ran in this JVM, each credit write costs a Robolectric frame (15 ms), so 40
        // ticks of the income take a little over 40 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(41))
        // Status 2 marks the box the clock spawns, as opposed to the bought box with status 1.
        waitFor { model.items.any { it.status == 2 } }
        // The check uses >= because 41 s can fit more than 40 ticks.
        assertTrue(coins >= before + 40 * mq1.incomePerSecond(1))
    }

    @Test
    fun aRestartRestoresBoardAndCoins() {
        buyAndOpen(2)
        val board = model.items.toList()
        val saved = coins
        // Coins are overwritten with 1 before the reset, so getting the saved figure back shows it
        // was restored, not left in memory.
        StepTimerController.setCredits(1.0)
        StepTimerController.reset()
        start()
        // Comparing as sets does not depend on the order of items after the reload.
        waitFor { model.items.toSet() == board.toSet() }
        assertEquals(saved, coins, 0.0)
    }
}
