/*
 * Composes the level-up reward and offline bill dialogs under Robolectric and checks what they
 * credit, with its own setup instead of a base class. bind starts GameServerStub, resets
 * StepTimerController, passes the activity to n90.c and to GameStore's initialize, sets up ads,
 * and waits for the four starting slots; stop shuts the server down after each test. waitFor runs
 * the main looper inside waitUntil, so replies posted to the main thread are delivered while the
 * test polls.
 */
package com.valronor.pixelweaponmerge.ui.game

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.BuildingUpdateDialog
import androidx.core.OfflineBillDialog
import androidx.core.StepTimerController
import androidx.core.cc2
import androidx.core.kt
import androidx.core.n90
import com.valronor.pixelweaponmerge.ad.helper.AdSdkHelper
import com.valronor.pixelweaponmerge.server.GameServerStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The level-up reward and offline bill dialogs, with the game store, the server and the ads. */
@RunWith(RobolectricTestRunner::class)
class RewardDialogsTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    private lateinit var server: GameServerStub
    private val model get() = GameStore.viewModel()

    @Before
    fun bind() {
        // Started first, before anything in this setup could send it a request.
        server = GameServerStub.start()
        StepTimerController.reset()
        n90.c(rule.activity)
        GameStore.getInstance().initialize(rule.activity)
        AdSdkHelper.initAdsSdk(rule.activity, rule.activity.lifecycle, true)
        waitFor { model.items.size == 4 }
    }

    @After
    fun stop() = server.stop()

    /**
     * Allows up to 20 s. Each poll idles the main looper, so results posted there run before the
     * condition is read.
     */
    private fun waitFor(condition: () -> Boolean) = rule.waitUntil(20_000) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    private fun showLevelUp(level: Int) {
        GameStore.dispatch(GameAction.ShowBuildingUpdate(true, level))
        rule.setContent { BuildingUpdateDialog() }
        // bean is set once the reward answer arrives, so callers can read the amount straight
        // away.
        waitFor { model.levelUpState.value.bean != null }
    }

    @Test
    fun levelUpCreditsTheRewardOnceAndX2TheDouble() {
        showLevelUp(3)
        // Level 3 pays 300, already credited when the dialog shows; X2 then brings gold to 600
        // both locally and on the server.
        rule.onNodeWithText("+300").assertExists()
        assertEquals(300L, cc2.assets.value.gold)
        rule.onNodeWithText("X2").performClick()
        waitFor { cc2.assets.value.gold == 600L }
        assertTrue(model.levelUpState.value.bean!!.doubleReward)
        assertEquals(600L, server.gold)
    }

    @Test
    fun aFailedRewardShowsTheRetryWhichAsksAgain() {
        server.httpErrors["levelup/reward"] = 502
        GameStore.dispatch(GameAction.ShowBuildingUpdate(true, 3))
        rule.setContent { BuildingUpdateDialog() }
        // The Retry button appears once the failed claim has reported back; onAllNodes returns an
        // empty list instead of failing while it has not.
        waitFor { rule.onAllNodesWithText("Retry").fetchSemanticsNodes().isNotEmpty() }
        server.httpErrors.clear()
        rule.onNodeWithText("Retry").performClick()
        waitFor { model.levelUpState.value.bean != null }
        // The retry claims the same level 3 that failed.
        assertEquals(3, kt.rewardedLevel())
    }

    @Test
    fun hoursAwayPayTwoHoursAndX3Triples() {
        StepTimerController.applyCredits(2.0) // the board earns 2 coins a second
        // Three hours away are capped at two: offlineTime becomes 7 200 000 ms and the reward 2
        // coins x 7200 s = 14 400.
        GameStore.dispatch(GameAction.ShowOfflineBill(3 * 3_600_000L))
        assertEquals(7_200_000L, model.gameState.value.offlineTime)
        val reward = model.gameState.value.offlineReward
        assertEquals(2.0 * 7200, reward, 0.001)
        val coins = StepTimerController.getCredits()
        rule.setContent { OfflineBillDialog {} }
        // Matched as a substring so that other text on the button does not stop the match.
        // Pressing it adds 3 x 14 400 = 43 200 coins and clears offlineTime to 0.
        rule.onNodeWithText("X3", substring = true).performClick()
        waitFor { StepTimerController.getCredits() > coins }
        assertEquals(coins + 3 * reward, StepTimerController.getCredits(), 0.001)
        assertEquals(0L, model.gameState.value.offlineTime)
    }
}
