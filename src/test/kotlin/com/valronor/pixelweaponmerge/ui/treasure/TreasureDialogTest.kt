/*
 * Drives the treasure dialog in Robolectric against a local game server and scripted ads. It
 * covers opening with the chest ready or counting down, a claim that shows an ad and starts a new
 * 30-minute countdown, an ad that fails to show, a button that does nothing while counting, and
 * the close control. Each test sets the server's ready time first. open() then starts the ad SDK,
 * composes the dialog, captures the model that viewModel() made and waits for the expected text.
 * Countdown tests move time by idling the main looper.
 */
package com.valronor.pixelweaponmerge.ui.treasure

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.cc2
import androidx.lifecycle.viewmodel.compose.viewModel
import com.valronor.pixelweaponmerge.ad.AdStandIns
import com.valronor.pixelweaponmerge.ad.helper.AdSdkHelper
import com.valronor.pixelweaponmerge.server.GameServerStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The treasure dialog with its view model, against the server and ad stand-ins. */
@RunWith(RobolectricTestRunner::class)
class TreasureDialogTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    private val server = GameServerStub.start()
    private var closed = false
    /**
     * Assigned inside setContent, so it exists only after composition has run; tests read it after
     * open().
     */
    private lateinit var model: TreasureViewModel

    // Without @HiltViewModel, hiltViewModel() builds it as viewModel() does; a plain activity has no Hilt component.
    /** Opens the dialog and waits for this text (or, with seconds, for any time left shown). */
    private fun open(text: String, adsFail: Boolean = false, seconds: Boolean = false) {
        // Set before the ad SDK starts so that its ads fail; stop() clears this JVM-wide property.
        if (adsFail) System.setProperty(AdStandIns.FAIL_PROPERTY, "true")
        AdSdkHelper.initAdsSdk(rule.activity, rule.activity.lifecycle, true)
        rule.setContent { TreasureDialog(viewModel<TreasureViewModel>().also { model = it }) { closed = true } }
        // With seconds, the exact text is ignored and any node containing 0:0 ends the wait, since
        // the countdown may already have ticked past the expected value.
        waitFor { rule.onAllNodesWithText(if (seconds) "0:0" else text, substring = seconds).fetchSemanticsNodes().isNotEmpty() }
    }

    /**
     * The number of treasure opens the server has received.
     */
    private fun claimed() = server.treasureOpens

    @After
    fun stop() {
        System.clearProperty(AdStandIns.FAIL_PROPERTY)
        server.stop()
    }

    /**
     * Each wait gives up after 3 s.
     */
    private fun waitFor(condition: () -> Boolean) = rule.waitUntil(3000) { condition() }

    @Test
    fun opensClaimableOrWithTheTimeLeft() {
        // Ready 90 s from now, so the dialog opens counting down from about 0:01:30 and the badge
        // is off.
        server.treasureReadyAt = System.currentTimeMillis() + 90_000
        open("0:01:30", seconds = true)
        // Matched by prefix because a second may pass before the check.
        rule.onNodeWithText("0:01:", substring = true).assertExists()
        assertFalse(model.treasureBadge().value)
    }

    @Test
    fun aClaimCreditsOnceAndStartsTheCountdown() {
        open("Claim")
        assertTrue(model.treasureBadge().value)
        rule.onNodeWithText("Claim").performClick()
        // After a claim the countdown restarts at 0:30:00.
        waitFor { rule.onAllNodesWithText("0:30:00").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(1, claimed())
        // 5 diamonds credited, from exactly one open on the server.
        assertEquals(5L, cc2.assets.value.diamond)
        assertFalse(model.treasureBadge().value)
    }

    @Test
    fun anAdThatDoesNotShowClaimsNothing() {
        open("Claim", adsFail = true)
        rule.onNodeWithText("Claim").performClick()
        rule.waitForIdle()
        // Nothing was claimed and the button still reads Claim, so the player can try again.
        assertEquals(0, claimed())
        rule.onNodeWithText("Claim").assertExists()
    }

    @Test
    fun whileCountingDownTheButtonShowsTheTimeLeftAndIsInert() {
        server.treasureReadyAt = System.currentTimeMillis() + 60_000
        open("0:01:00", seconds = true)
        // The button shows remainingTime, so that value is used to find it.
        val left = model.remainingTime.value
        // Cleared so only the ad calls this click makes are counted.
        AdStandIns.calls.clear()
        rule.onNodeWithText(left).performClick()
        rule.waitForIdle()
        assertEquals(0, AdStandIns.calls.count { it == "PAGRewardedAd.show" })
        // The shown time changes when the main looper is idled for one second, so the countdown's
        // ticks run on that looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNotEquals(left, model.remainingTime.value)
        rule.onNodeWithText(model.remainingTime.value).assertExists()
        // Another 60 s passes the 60 s ready time, so the button returns to Claim and the badge
        // turns on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        rule.onNodeWithText("Claim").assertExists()
        assertTrue(model.treasureBadge().value)
    }

    @Test
    fun closeReturns() {
        open("Claim")
        // The close control is the first clickable node that has no text.
        rule.onAllNodes(hasClickAction() and SemanticsMatcher("no text") { SemanticsProperties.Text !in it.config }).onFirst().performClick()
        assertTrue(closed)
    }
}
