/*
 * Drives the game through MainActivity on a 360 by 760 dp mdpi screen, with GameServerStub started
 * and a two-cell board saved before launch. Each test taps the privacy agree text and waits for
 * the game store's board. It then clicks, swipes or moves the lifecycle, and waits on semantics
 * nodes or view models. The waits idle the main looper because server answers and Room work finish
 * on other threads and post back. Tests cover the main page, merging, consent, side dialogs, a
 * treasure claim, a deep link, offline income, the web gift, the game ad and updates.
 */
package com.valronor.pixelweaponmerge.ui

import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.compose.ui.unit.IntSize
import androidx.core.Building
import androidx.core.kt
import androidx.core.n90
import androidx.lifecycle.Lifecycle
import com.valronor.pixelweaponmerge.app.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import androidx.test.espresso.Espresso.pressBack
import com.valronor.pixelweaponmerge.R
import com.valronor.pixelweaponmerge.ad.AdStandIns
import com.valronor.pixelweaponmerge.global.AppServices
import com.valronor.pixelweaponmerge.http.bean.game.GameAdInfo
import com.valronor.pixelweaponmerge.http.bean.user.WebGiftBean
import com.valronor.pixelweaponmerge.server.GameServerStub
import com.valronor.pixelweaponmerge.ui.game.GameStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The game as a player starts it: MainActivity, after the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-mdpi")
class MainActivityTest {
    private lateinit var server: GameServerStub

    /**
     * Order 0 starts the server and fills the database before the order 1 rule launches the
     * activity.
     */
    @get:Rule(order = 0)
    val serverRule = object : ExternalResource() {
        override fun before() {
            server = GameServerStub.start()
            // a board saved by an earlier run, so the game restores it and measures time away
            runBlocking(Dispatchers.IO) { App.instance.database.getItemDao().insertAll(listOf(Building(0, 1), Building(1, -1))) }
        }

        override fun after() = server.stop()
    }

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private val agree = "string_id_3191ff998a9d42c6fc13374bce434c"

    /**
     * Substring matching lets text inside a longer string, such as a counter, count as found.
     */
    private fun waitForText(text: String) = rule.waitUntil(20_000) {
        shadowOf(Looper.getMainLooper()).idle()
        rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    /** A picture the server's answers point at: one of the app's own. */
    private fun image(id: Int) = "android.resource://${rule.activity.packageName}/$id"

    private fun agreeToPrivacy() {
        waitForText(agree)
        rule.onNodeWithText(agree).performClick()
        // The board appearing in the game store marks that the game started after agreement.
        rule.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); GameStore.viewModel().items.isNotEmpty() }
    }

    @Test
    fun startsIntoTheMainPage() {
        agreeToPrivacy()
        rule.onNodeWithText(rule.activity.getString(R.string.game_btn_shop)).assertExists()
        waitForText("Lv.1")
        // Four cells rather than the two saved ones, because the server's answer starts a new
        // game.
        assertTrue(GameStore.viewModel().items.size == 4)
    }

    @Test
    fun aMergeDraggedOnTheBoardLeavesEveryCellOnItsGridPlace() {
        agreeToPrivacy()
        val model = GameStore.viewModel()
        // the server's answer starts a new game of four cells in place of the saved board
        rule.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); model.items.size == 4 }
        // Board cells are told apart from other clickables by their 100 by 100 size at mdpi.
        val cells = hasClickAction() and SemanticsMatcher("a board cell") { it.size == IntSize(100, 100) }
        // Sorting by left*1000+top orders by column, then by row, as long as top stays under 1000.
        // A cell at left 0, top 300 gives 300, which comes before one at left 100, top 0, which
        // gives 100000.
        fun places() = rule.onAllNodes(cells).fetchSemanticsNodes().map { it.boundsInRoot }.sortedBy { it.left * 1000 + it.top }
        // the cells' grid places in the order of their ids (column by column)
        val grid = places()
        // Maps a building to the grid place at its id's index among the sorted ids, so its place
        // does not depend on the order of items.
        fun place(building: Building) = grid[model.items.map { it.id }.sorted().indexOf(building.id)]
        fun cell(building: Building) = rule.onNode(cells and SemanticsMatcher("cell ${building.id}") { it.boundsInRoot == place(building) })
        // Two taps on the Lv.1 buy text, each awaited until one more cell has status 1.
        repeat(2) { bought ->
            rule.onNodeWithText("Lv.1 ", substring = true).performClick()
            rule.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); model.items.count { it.status == 1 } > bought }
        }
        // Taps each status-1 cell, then waits until both are level 1 with status 0, so they can be
        // dragged.
        model.items.filter { it.status == 1 }.forEach { cell(it).performClick() }
        rule.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); model.items.count { it.level == 1 && it.status == 0 } == 2 }
        // Destructuring takes the first two level-1 buildings; it throws if there are fewer than
        // two.
        val (from, to) = model.items.filter { it.level == 1 }
        // Swipes from the first cell's center by the offset between the two grid places over 500
        // ms, so the drag ends on the second cell.
        cell(from).performTouchInput { swipe(center, center + (place(to).center - place(from).center), 500) }
        rule.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); model.items.any { it.level == 2 } }
        // Every cell must sit on the same grid places captured before the merge.
        assertEquals(grid, places())
    }

    @Test
    fun consentIsAskedOnceThenTheAdsStart() {
        agreeToPrivacy()
        assertTrue(kt.r())
        assertTrue(AdStandIns.calls.any { it.contains("PAGSdk") })
        // Recreating the activity must not bring back the agree text, so consent is asked only
        // once.
        rule.activityRule.scenario.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(rule.onAllNodesWithText(agree).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun sideButtonsOpenTheirDialogsAndBackReturns() {
        agreeToPrivacy()
        // Each side button's string resource is paired with a text that its dialog shows.
        listOf(
            R.string.game_btn_treasure to "Claim", R.string.game_btn_lucky_draw to "5/0", R.string.game_btn_shop to "+5000",
            R.string.game_btn_upgrade to "Upgrade 1 Lv.", R.string.game_btn_task to "Daily tasks"
        ).forEach { (button, text) ->
            rule.onNodeWithText(rule.activity.getString(button)).performClick()
            waitForText(text)
            pressBack()
            // Back must remove the dialog's text before the next button is tried.
            rule.waitUntil(20_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isEmpty() }
        }
    }

    @Test
    fun aRewardedAdShownFromADialogCreditsItsReward() {
        agreeToPrivacy()
        rule.onNodeWithText(rule.activity.getString(R.string.game_btn_treasure)).performClick()
        waitForText("Claim")
        rule.onNodeWithText("Claim").performClick()
        // The claim is confirmed through the server's count of treasure opens, and the rewarded
        // ad's show call must have been recorded.
        rule.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); server.treasureOpens == 1 }
        assertTrue(AdStandIns.calls.contains("PAGRewardedAd.show"))
    }

    @Test
    fun theSpinDeepLinkOpensTheLuckyDraw() {
        agreeToPrivacy()
        // what MainActivity.onNewIntent hands on
        AppServices.instance.getIntentHandler().a(Uri.parse("pixelweaponmerge://spin"))
        // The lucky draw's counter text ends in /0.
        waitForText("/0")
    }

    @Test
    fun anHourAwayShowsTheOfflineBill() {
        agreeToPrivacy()
        // Waits until n90's user state reports h() above zero before leaving the page.
        rule.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); n90.b().u().value.h() > 0 }
        rule.activityRule.scenario.moveToState(Lifecycle.State.STARTED)
        // The clock moves an hour while the activity is only STARTED, so resuming makes the game
        // see an hour away.
        ShadowSystemClock.advanceBy(Duration.ofHours(1))
        rule.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        waitForText("X3")
        // offlineTime is in milliseconds, and one hour is 3,600,000.
        assertTrue(GameStore.viewModel().gameState.value.offlineTime >= 3_600_000L)
    }

    @Test
    fun theWebGiftButtonUnderTheRightColumnLeadsToTheActivation() {
        // The web gift answer uses one of the app's own drawables, with isOpen and skipCondition
        // true.
        server.webGift = WebGiftBean(isOpen = true, imgUrl = image(R.drawable.game_top_treasure1), skipCondition = true)
        agreeToPrivacy()
        val tasks = rule.onNodeWithText(rule.activity.getString(R.string.game_btn_task)).fetchSemanticsNode().boundsInRoot
        val gift = hasClickAction() and SemanticsMatcher("under Tasks") {
            // Matches a clickable node with height that starts below Tasks, within one button
            // height of it, and no further left than half a button width before it.
            it.boundsInRoot.let { b -> b.height > 0 && b.top >= tasks.bottom && b.top < tasks.bottom + tasks.height && b.left >= tasks.left - tasks.width / 2 }
        }
        rule.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); rule.onAllNodes(gift).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(gift).performClick()
        waitForText(rule.activity.getString(R.string.activation_go_now))
    }

    @Test
    fun theGameAdOpensItsPageAndClosesAfterItsCountdown() {
        server.gameAd = GameAdInfo("ad1", image(R.drawable.game_top_shop), "https://example.org/ad", 1)
        agreeToPrivacy()
        // The ad's button is a 150 by 59 clickable without text, and the close icon is a 25 by 25
        // clickable.
        val open = hasClickAction() and SemanticsMatcher("the ad's button") { it.size == IntSize(150, 59) && SemanticsProperties.Text !in it.config }
        val close = hasClickAction() and SemanticsMatcher("the close icon") { it.size == IntSize(25, 25) }
        rule.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); rule.onAllNodes(open).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(open).performClick()
        // Clicking must start an activity whose data is the ad's page.
        assertEquals("https://example.org/ad", shadowOf(rule.activity).nextStartedActivity.dataString)
        // Each round advances one second of looper time, so the ad's countdown can run until the
        // close icon appears.
        rule.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); rule.onAllNodes(close).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(close).performClick()
        // Closed once n90's state holds no ad and the button is gone.
        rule.waitUntil(20_000) { n90.b().u().value.ad == null && rule.onAllNodes(open).fetchSemanticsNodes().isEmpty() }
    }

    // The update dialog's title is drawn, not told to semantics: its button ("Retry") stands for the dialog.
    @Test
    fun anUpdateOpensItsPageAndLaterClosesIt() {
        server.hasUpdate = true
        server.updateUrl = "https://example.org/update"
        agreeToPrivacy()
        waitForText(rule.activity.getString(R.string.retry_title))
        rule.onNodeWithText(rule.activity.getString(R.string.retry_title)).performClick()
        // The update button must start an activity whose data is the server's update URL.
        assertEquals("https://example.org/update", shadowOf(rule.activity).nextStartedActivity.dataString)
        rule.onNodeWithText(rule.activity.getString(R.string.later_btn)).performClick()
        // Later must dismiss an update that is not forced.
        rule.waitUntil(20_000) { rule.onAllNodesWithText(rule.activity.getString(R.string.retry_title)).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun aForcedUpdateCannotBeDismissed() {
        server.hasUpdate = true
        server.forceUpdate = true
        agreeToPrivacy()
        waitForText(rule.activity.getString(R.string.retry_title))
        // A forced update shows no Later button, and back leaves the dialog in place.
        rule.onNodeWithText(rule.activity.getString(R.string.later_btn)).assertDoesNotExist()
        pressBack()
        shadowOf(Looper.getMainLooper()).idle()
        rule.onNodeWithText(rule.activity.getString(R.string.retry_title)).assertExists()
    }
}
