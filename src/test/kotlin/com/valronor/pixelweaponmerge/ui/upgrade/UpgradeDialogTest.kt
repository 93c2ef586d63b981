/*
 * Drives the upgrade dialog in Robolectric against a local game server. It checks each upgrade's
 * next cost, a purchase that spends diamonds and raises a level, a purchase refused for too few
 * diamonds, a failed price request and closing. open() runs before each test: it puts offline
 * income at level 2 and 100 diamonds on both the server and cc2, composes the dialog and waits for
 * the cost 30 to show.
 */
package com.valronor.pixelweaponmerge.ui.upgrade

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.cc2
import androidx.core.kt
import com.valronor.pixelweaponmerge.R
import com.valronor.pixelweaponmerge.http.bean.user.UserAssetsVO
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
import org.robolectric.shadows.ShadowToast

/** The upgrade dialog with its view model against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class UpgradeDialogTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    private lateinit var server: GameServerStub
    private var closed = false
    /**
     * Built directly rather than through a ViewModelProvider, so the test holds the very instance
     * the dialog uses; each test instance gets its own.
     */
    private val model = UpgradeViewModel()

    @Before
    fun open() {
        server = GameServerStub.start()
        server.offlineLevel = 2
        server.diamond = 100
        cc2.j(UserAssetsVO(0, 100))
        rule.setContent { UpgradeDialog(model) { closed = true } }
        // The offline upgrade's next cost, 30, showing up is the sign that prices have loaded; the
        // wait allows up to 20 s.
        rule.waitUntil(20_000) { rule.onAllNodesWithText("30").fetchSemanticsNodes().isNotEmpty() }
    }

    @After
    fun stop() = server.stop()

    @Test
    fun showsEachUpgradesNextCost() {
        rule.onNodeWithText("30").assertExists() // offline income, level 2 -> 3
        rule.onNodeWithText("10").assertExists() // sale price, level 0 -> 1
    }

    @Test
    fun buyingRaisesTheLevelAndLowersDiamonds() {
        rule.onNodeWithText("10").performClick()
        // The main looper is idled on every check so that results posted to the main thread are
        // handled while waiting for kt.c() to equal 1.
        rule.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); kt.c() == 1 }
        // 100 - 10 = 90 diamonds, the server's sale level is 1, and the next sale cost shows 20.
        assertEquals(90L, cc2.assets.value.diamond)
        assertEquals(1, server.saleLevel)
        rule.onNodeWithText("20").assertExists()
    }

    @Test
    fun tooFewDiamondsSendsNothing() {
        // Only the app's copy drops to 5 while the server keeps 100, so the refusal must come from
        // the app's own check before any request.
        cc2.j(UserAssetsVO(0, 5))
        rule.onNodeWithText("10").performClick()
        rule.waitForIdle()
        assertEquals(rule.activity.getString(R.string.game_not_enough_diamonds), ShadowToast.getTextOfLatestToast())
        assertEquals(0, server.saleLevel)
    }

    @Test
    fun aFailedPriceRequestLeavesTheUpgradesUsable() {
        server.httpErrors["upgrade/config"] = 502
        // Init is dispatched again because open() loaded the prices before the 502 was set.
        model.dispatch(GameAction.Init)
        rule.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); !model.uiState.value.loading }
        // The sale upgrade still buys at 10 after the failed config request.
        rule.onNodeWithText("10").performClick()
        rule.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); kt.c() == 1 }
    }

    @Test
    fun closeReturns() {
        // The last clickable node is the dialog's close control.
        rule.onAllNodes(hasClickAction()).onLast().performClick()
        assertTrue(closed)
    }
}
