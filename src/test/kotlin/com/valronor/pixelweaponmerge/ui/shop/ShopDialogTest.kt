/*
 * Drives the shop dialog in Robolectric against a local game server and scripted ad SDKs. It
 * checks the goods and prices shown, video and diamond purchases, the app's own coin check made
 * before any request, the retry dialog after a failed buy, and closing. Each test calls open(),
 * which gives the server and the app the same balances, starts the ad SDK, builds the
 * ShopViewModel and composes the dialog with the main clock paused. After that, waitFor and settle
 * push frames and the main looper by hand. The ad failure switch is a JVM-wide system property, so
 * stop() clears it after every test and also stops that test's server.
 */
package com.valronor.pixelweaponmerge.ui.shop

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.cc2
import androidx.core.l22
import androidx.core.n90
import androidx.lifecycle.ViewModelProvider
import com.valronor.pixelweaponmerge.ad.AdStandIns
import com.valronor.pixelweaponmerge.ad.helper.AdSdkHelper
import com.valronor.pixelweaponmerge.http.bean.user.UserAssetsVO
import com.valronor.pixelweaponmerge.server.GameServerStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The shop dialog with its view model, against the server and ad stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class ShopDialogTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    /**
     * JUnit builds a new ShopDialogTest for each test, so every test gets a fresh server. Tests
     * set its balances and HTTP errors, or stop it, to reach failure paths.
     */
    private val server = GameServerStub.start()
    /**
     * Set by the dialog's close callback; only closeButtonCloses reads it.
     */
    private var closed = false

    @Before
    fun bind() = n90.c(rule.activity)

    @After
    fun stop() {
        System.clearProperty(AdStandIns.FAIL_PROPERTY)
        // runCatching because retryDialogCloseDismissesWithoutBuying has already stopped the
        // server, and a throwing second stop must not hide the test's own result.
        runCatching { server.stop() }
    }

    /** Opens the shop once the player's assets are known, as the app does after sign-in. */
    private fun open(gold: Long = 0, diamond: Long = 0) {
        server.gold = gold
        server.diamond = diamond
        // The server and cc2.j get the same amounts so the app's balance check and the server
        // agree. tooFewCoinsToastsAndSendsNothing breaks this on purpose after opening.
        cc2.j(UserAssetsVO(gold, diamond))
        AdSdkHelper.initAdsSdk(rule.activity, rule.activity.lifecycle, true)
        // Taken from the activity's ViewModelStore, so any later lookup in the same test returns
        // this same model.
        val model = ViewModelProvider(rule.activity)[ShopViewModel::class.java]
        // The loading spinner never settles, so frames run by hand.
        rule.mainClock.autoAdvance = false
        rule.setContent { ShopDialog(model) { closed = true } }
        // Rows exist only once the server's goods have reached uiState, and that answer comes on
        // another thread.
        waitFor { model.uiState.value.list.isNotEmpty() }
        rule.mainClock.advanceTimeBy(1000) // the rows' placement animations
    }

    /** Runs frames and the main looper (requests answer on other threads) until the condition holds. */
    private fun waitFor(condition: () -> Boolean) {
        // 300 rounds of one frame, an idle main looper and a 10 ms sleep give other threads at
        // least 3 seconds before the test fails.
        repeat(300) {
            rule.mainClock.advanceTimeByFrame()
            shadowOf(Looper.getMainLooper()).idle()
            // Checked after the frame and the looper have run, so a condition that already holds
            // returns after a single round.
            if (condition()) return
            Thread.sleep(10)
        }
        fail("condition not reached")
    }

    private fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** Gives a request that should not have gone out the time to arrive. */
    private fun settle() = repeat(20) { waitFor { true }; Thread.sleep(10) }

    private fun click(text: String) = rule.onNodeWithText(text).performClick()

    private fun reward() = n90.uiState().value.lastReward()

    @Test
    fun opensWithTheServersGoodsAndTheirPrices() {
        open()
        // Gold for 5 videos (none watched), gold for 10 diamonds, diamonds for 50000 coins, a prop.
        for (text in listOf("+5000", "5/0", "+20000", "10", "50000", "+1 pcs")) rule.onNodeWithText(text).assertExists()
    }

    @Test
    fun videoBuyWatchesTheAdThenBuys() {
        open()
        click("5/0")
        // The counter going from 5/0 to 5/1 shows the watched video was recorded, and 5000 coins
        // show the credit.
        waitFor { cc2.d().value == 5000L && shown("5/1") }
        assertEquals(l22(1, 5000, false), reward())
    }

    @Test
    fun closedVideoBuysNothing() {
        // Set before open(), so the ad SDK is already failing when it starts.
        System.setProperty(AdStandIns.FAIL_PROPERTY, "true")
        open()
        click("5/0")
        settle()
        // Neither gold nor a recorded video reaches the server when the ad does not finish.
        assertEquals(0L, server.gold)
        assertTrue(server.videos.isEmpty())
    }

    @Test
    fun diamondBuyTakesThePrice() {
        open(diamond = 30)
        click("10")
        waitFor { cc2.b().value == 20L }
        assertEquals(20L, server.diamond)
        assertEquals(20000L, cc2.d().value)
        assertEquals(l22(1, 20000, false), reward())
    }

    @Test
    fun tooFewCoinsToastsAndSendsNothing() {
        // The server would sell: only the coins the app knows (none) stop the purchase.
        open()
        // Raised only on the server, so the app still holds 0 coins.
        server.gold = 50000
        click("50000")
        settle()
        // The toast is the only visible sign of the refusal. The unchanged 50000 gold on the
        // server shows that no purchase reached it.
        assertEquals("Not enough coins", ShadowToast.getTextOfLatestToast())
        assertEquals(50000L, server.gold)
    }

    @Test
    fun a502ShowsTheRetryDialogAndItsConfirmBuys() {
        // Every shop/buy request answers 502 until cleared, so the first video buy fails into the
        // dialog titled Not enough resources.
        server.httpErrors["shop/buy"] = 502
        open()
        click("5/0")
        waitFor { shown("Not enough resources") }
        // Cleared before Retry so the retried request succeeds; if left in place, the retry would
        // fail and reopen the dialog.
        server.httpErrors.clear()
        click("Retry")
        waitFor { cc2.d().value == 5000L && !shown("Not enough resources") }
    }

    @Test
    fun retryDialogCloseDismissesWithoutBuying() {
        open()
        server.stop() // no answer: code -100
        click("5/0")
        // With no server the buy fails with code -100, which the dialog shows under the title
        // Already purchased, not the 502 title.
        waitFor { shown("Already purchased") }
        // The last clickable node is taken as the retry dialog's close control.
        rule.onAllNodes(hasClickAction()).onLast().performClick()
        settle() // a retry would fail again and show the dialog again
        assertFalse(shown("Already purchased"))
    }

    @Test
    fun closeButtonCloses() {
        open()
        // With no other dialog open, the last clickable node is the shop's own close button.
        rule.onAllNodes(hasClickAction()).onLast().performClick()
        assertTrue(closed)
    }
}
