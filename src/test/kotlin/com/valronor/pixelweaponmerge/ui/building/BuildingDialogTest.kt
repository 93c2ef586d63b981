/*
 * Drives the building list and the building-update dialog in Compose under Robolectric, on the
 * game store and server that the GameTest base sets up. Each test fixes the highest level,
 * composes the list or the dialog with rule.setContent, clicks by visible text, then polls the
 * store's items or level-up state with waitFor until the asynchronous result has landed. Credits
 * from StepTimerController, the server's diamond field, cc2.assets and kt.instantCount are read
 * back afterwards to show that each purchase path paid once and placed its box.
 */
package com.valronor.pixelweaponmerge.ui.building

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.BuildingUpdateDialog
import androidx.core.StepTimerController
import androidx.core.cc2
import androidx.core.cg
import androidx.core.kt
import com.valronor.pixelweaponmerge.GameTest
import com.valronor.pixelweaponmerge.R
import com.valronor.pixelweaponmerge.ad.helper.AdSdkHelper
import com.valronor.pixelweaponmerge.http.bean.user.UserAssetsVO
import com.valronor.pixelweaponmerge.ui.game.GameAction
import com.valronor.pixelweaponmerge.ui.game.GameStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The building list (cg.BuildingDialog) and the building-update dialog, with the game store, the server and the ad stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone's height: the update panel's "OK" sits below the 431 dp panel
class BuildingDialogTest : GameTest() {
    /**
     * Launches a bare ComponentActivity; the same activity goes to the ads setup and resolves
     * string resources, so assertions match the exact text the dialog draws.
     */
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    /**
     * A getter rather than a stored value, so GameStore is asked again on every read and dispatch
     * results are never read from an earlier reference.
     */
    private val model get() = GameStore.viewModel()
    /**
     * Set only by the dismiss lambda that showList hands to the list; closeDismisses asserts it.
     */
    private var closed = false

    @Before
    fun openList() {
        // The new game starts with four empty slots, and waiting for them means the initial board
        // is in place before any purchase tries to put a box on it.
        waitFor { model.items.size == 4 }
        // Ads are bound to this activity's lifecycle before any row that needs an ad can be
        // clicked.
        AdSdkHelper.initAdsSdk(rule.activity, rule.activity.lifecycle, true)
        // Highest level 6: row 1 buys with coins, 2 is built after an ad, 3 and 4 cost diamonds, 5 and 6 are locked.
        StepTimerController.setLevel(6)
    }

    /**
     * Each test composes the list itself, after its own setup (a full board, seeded diamonds), so
     * the rows first draw with that state already in place.
     */
    private fun showList() = rule.setContent { cg.BuildingDialog { closed = true } }

    private fun click(text: String) {
        rule.onNodeWithText(text).performClick()
        // Lets the click's recomposition and main-thread work finish before the caller asserts or
        // starts waiting.
        rule.waitForIdle()
    }

    /**
     * Status 1 is how a purchased box sits on the board before it is opened, so this counts fresh
     * purchases of one level.
     */
    private fun boxes(level: Int) = model.items.count { it.level == level && it.status == 1 }

    /**
     * The unlock line is built from the resource with 7 as its argument, so the check follows
     * whatever wording the resource holds.
     */
    @Test
    fun listShowsIncomeAndLocksTheTopLevels() {
        showList()
        rule.onNodeWithText("Lv.4").assertExists()
        rule.onNodeWithText("\$8/s").assertExists()
        rule.onNodeWithText(rule.activity.getString(R.string.building_unlock, 7)).assertExists()
        rule.onNodeWithText("\$16/s").assertDoesNotExist()
    }

    @Test
    fun coinRowPlacesABox() {
        showList()
        // At highest level 6 the coin row costs $100, so the 10000 starting credits drop to 9900.
        click("\$100")
        waitFor { boxes(1) == 1 }
        assertEquals(10000.0 - 100, StepTimerController.getCredits(), 0.001)
    }

    @Test
    fun adRowBuildsAtOnceAndCounts() {
        showList()
        // 0/10 is the ad row's counter before any build; one build moves it to 1/10, and
        // kt.instantCount(2) goes from 0 to 1.
        click("0/10")
        waitFor { boxes(2) == 1 }
        assertEquals(1, kt.instantCount(2))
        rule.onNodeWithText("1/10").assertExists()
    }

    @Test
    fun fullBoardGivesTheToast() {
        // Four generated buildings fill all four starting slots, so no slot keeps level -1 and the
        // ad build has nowhere to go.
        repeat(4) { GameStore.dispatch(GameAction.GenerateBuilding(1, false, 4, false)) }
        waitFor { model.items.none { it.level == -1 } }
        showList()
        click("0/10")
        assertEquals(rule.activity.getString(R.string.game_no_place), ShadowToast.getTextOfLatestToast())
        // The count stays 0, so a build refused for lack of space is not counted.
        assertEquals(0, kt.instantCount(2))
    }

    @Test
    fun diamondBuyPaysTheServerAndPlaces() {
        server.diamond = 10
        // Seeds cc2 with the same 10 diamonds the server holds, so both sides start level and both
        // should read 7 after the 3-diamond row.
        cc2.j(UserAssetsVO(0, 10))
        showList()
        // "3" is the diamond price label of the first diamond row at highest level 6.
        click("3")
        waitFor { boxes(3) == 1 }
        assertEquals(7L, server.diamond)
        assertEquals(7L, cc2.assets.value.diamond)
    }

    @Test
    fun tooFewDiamondsBuyNothing() {
        server.diamond = 10
        // Only 2 diamonds on the local side against a 4-diamond price; the toast appears and the
        // server's 10 stay untouched.
        cc2.j(UserAssetsVO(0, 2))
        showList()
        click("4")
        assertEquals(rule.activity.getString(R.string.game_not_enough_diamonds), ShadowToast.getTextOfLatestToast())
        assertEquals(10L, server.diamond)
    }

    @Test
    fun lockedRowsDoNothing() {
        showList()
        // "???" labels a locked row; with no toast shown in this test, the latest toast text is
        // null.
        click("???")
        assertTrue(model.items.all { it.level == -1 })
        assertEquals(null, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aNewHighestLevelMovesTheAdAndDiamondRowsDown() {
        showList()
        // Raising the level while the list is on screen makes the rows recompose, so the price
        // roles move without composing again.
        StepTimerController.setLevel(7)
        rule.waitForIdle()
        // Row 3 is now built after an ad and row 2 buys with coins; no row costs 3 diamonds.
        rule.onNodeWithText("0/10").assertExists()
        rule.onNodeWithText("3").assertDoesNotExist()
    }

    @Test
    fun closeDismisses() {
        showList()
        rule.onNodeWithTag("close").performClick()
        assertTrue(closed)
    }

    /**
     * Sets the level before dispatching so the dialog shows that level; the content draws the
     * dialog only while levelUpState is visible, so OK removes it from the tree.
     */
    private fun showUpdate(level: Int) {
        StepTimerController.setLevel(level)
        GameStore.dispatch(GameAction.ShowBuildingUpdate(true, level))
        rule.setContent { if (model.levelUpState.value.visible) BuildingUpdateDialog() }
    }

    @Test
    fun updateClaimsDoublesAfterTheAdAndCloses() {
        showUpdate(20)
        // Showing the update claims the reward by itself: claimed turns true with no click.
        waitFor { model.levelUpState.value.claimed }
        rule.onNodeWithText("Lv.20").assertExists()
        rule.onNodeWithText("+2000").assertExists()
        // Level 20 shows +2000; X2 doubles it once its ad is done, so gold ends at 4000.
        click("X2")
        waitFor { model.levelUpState.value.bean!!.doubleReward }
        assertEquals(4000L, cc2.assets.value.gold)
        click("OK")
        assertFalse(model.levelUpState.value.visible)
    }

    @Test
    fun failedClaimRetriesFromTheRetryDialog() {
        // Every levelup/reward request answers 502 until the map is cleared, so the automatic
        // claim fails and leaves errorCode 502.
        server.httpErrors["levelup/reward"] = 502
        showUpdate(20)
        waitFor { model.levelUpState.value.errorCode == 502 }
        rule.onNodeWithText(rule.activity.getString(R.string.common_server_maintained)).assertExists()
        server.httpErrors.clear()
        // The server answers normally again, so the retry succeeds and errorSource goes back to 0.
        click(rule.activity.getString(R.string.retry_title))
        waitFor { model.levelUpState.value.claimed }
        assertEquals(0, model.levelUpState.value.errorSource)
    }
}
