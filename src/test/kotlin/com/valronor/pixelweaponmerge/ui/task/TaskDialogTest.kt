/*
 * Drives the task dialog in Robolectric against a local game server and scripted ads. Both task
 * lists load, claiming a finished daily task shows an ad and credits it once, unfinished tasks
 * stay inert, a failed claim offers a retry, and the close icon fires its callback. open() runs
 * before every test: it starts the server and the ad SDK, counts five merges, composes the dialog
 * and waits until taskListMap holds key 2. Tests then read the model and its state through getters
 * that look it up from the activity each time.
 */
package com.valronor.pixelweaponmerge.ui.task

import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import androidx.core.cc2
import androidx.core.kt
import androidx.core.l22
import androidx.core.n90
import androidx.lifecycle.ViewModelProvider
import com.valronor.pixelweaponmerge.ad.AdStandIns
import com.valronor.pixelweaponmerge.ad.helper.AdSdkHelper
import com.valronor.pixelweaponmerge.global.AppServices
import com.valronor.pixelweaponmerge.server.GameServerStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The task dialog with its view model, against the server and ad stand-ins; the player has merged 5 times. */
@RunWith(RobolectricTestRunner::class)
class TaskDialogTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    private lateinit var server: GameServerStub
    /**
     * Counts close callbacks, so closeReturns can prove the callback fired exactly once.
     */
    private var closed = 0
    /**
     * A getter rather than a stored value. ViewModelProvider returns the activity's single
     * TaskViewModel every time, the same instance the dialog was given.
     */
    private val viewModel get() = ViewModelProvider(rule.activity)[TaskViewModel::class.java]
    private val state get() = viewModel.stateFlow.value

    @Before
    fun open() {
        server = GameServerStub.start()
        n90.c(rule.activity)
        AdSdkHelper.initAdsSdk(rule.activity, rule.activity.lifecycle, true)
        // Five merges finish Merge 2 times, which is shown capped as 2/2, and leave Merge 10 times
        // at 5/10.
        repeat(5) { kt.incrementMergeCount() }
        // As a nav entry's hiltViewModel() builds it: TaskViewModel is no @HiltViewModel, so the plain factory.
        rule.setContent { TaskDialog(viewModel, onDismissCallback = { closed++ }) }
        // Waits up to 5 s for key 2. The tests treat key 1 as the daily list, which starts with
        // two rows.
        rule.waitUntil(5000) { viewModel.taskListMap[2] != null }
    }

    @After
    fun stop() = server.stop()

    /** The claim button of the daily row at index (0: "Merge 2 times" 5/2, 1: "Merge 10 times" 5/10). */
    private fun claimButton(index: Int) = rule.onAllNodesWithText("Claim")[index]

    @Test
    fun openLoadsBothListsAndTheDotsFollowThem() {
        rule.onNodeWithText("Merge 2 times(2/2)").assertExists()
        // The daily dot is on and the achievement dot is off, and the app-wide hasClaimableTask
        // follows the claimable daily task.
        assertTrue(state.dayClaimable)
        assertFalse(state.achievementClaimable)
        assertTrue(AppServices.instance.hasClaimableTask.value)
        rule.onNodeWithText("Achievements").performClick()
        rule.onNodeWithText("Unlock LV.10").assertExists()
        // Switching tabs replaces the list shown rather than adding to it.
        rule.onNodeWithText("Merge 2 times(2/2)").assertDoesNotExist()
        rule.onNodeWithText("Daily tasks").performClick()
        rule.onNodeWithText("Merge 10 times(5/10)").assertExists()
    }

    @Test
    fun aFailedListRequestEndsTheLoading() {
        server.httpErrors["task/list"] = 502
        // Loaded again by hand because open() already loaded the lists before the 502 was set.
        viewModel.loadTasks()
        // Passes only if a failed request clears the loading flag; otherwise the wait times out
        // after 5 s.
        rule.waitUntil(5000) { !state.loading }
    }

    @Test
    fun claimCreditsOnceAndTheTaskShowsClaimed() {
        claimButton(0).performClick()
        // A claimed task leaves the daily list, which drops from 2 rows to 1.
        rule.waitUntil(5000) { viewModel.taskListMap[1]!!.size == 1 }
        // Exactly one rewarded ad is shown per claim.
        assertEquals(1, AdStandIns.calls.count { it == "PAGRewardedAd.show" })
        // The 50 gold reaches the server, cc2.assets and n90's rankInfo alike.
        assertEquals(50L, server.gold)
        assertEquals(50L, cc2.assets.value.gold)
        assertEquals(l22(1, 50, false), n90.uiState().value.rankInfo)
        rule.onNodeWithText("Merge 2 times(2/2)").assertDoesNotExist()
        assertFalse(state.dayClaimable)
        // With the only finished task claimed, the app-wide flag turns off as well.
        assertFalse(AppServices.instance.hasClaimableTask.value)
    }

    @Test
    fun unfinishedTaskButtonDoesNothing() {
        claimButton(1).performClick()
        rule.waitForIdle()
        // No ad, no gold, and both daily rows remain.
        assertFalse("PAGRewardedAd.show" in AdStandIns.calls)
        assertEquals(0L, server.gold)
        assertEquals(2, viewModel.taskListMap[1]!!.size)
    }

    @Test
    fun failedClaimShowsTheRetryDialogAndRetryClaimsAgain() {
        // task/claim answers 502 until the errors are cleared.
        server.httpErrors["task/claim"] = 502
        claimButton(0).performClick()
        rule.waitUntil(5000) { state.errorInfo != null }
        // errorInfo keeps the id of the task that failed, task 1, which is the one Retry claims
        // again.
        assertEquals(1, state.errorInfo!!.taskId)
        server.httpErrors.clear()
        rule.onNodeWithText("Retry").performClick()
        rule.waitUntil(5000) { server.gold == 50L && viewModel.taskListMap[1]!!.size == 1 }
        rule.onNodeWithText("Retry").assertDoesNotExist()
    }

    @Test
    fun closeReturns() {
        // The close icon is told apart from the claim buttons by its 25 dp width, converted with
        // the test's density so it matches in pixels.
        val size = with(rule.density) { 25.dp.roundToPx() }
        rule.onNode(SemanticsMatcher("the 25 dp close icon") {
            SemanticsActions.OnClick in it.config && it.size.width == size
        }).performClick()
        assertEquals(1, closed)
    }
}
