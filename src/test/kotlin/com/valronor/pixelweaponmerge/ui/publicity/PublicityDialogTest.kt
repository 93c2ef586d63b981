/*
 * Composes the publicity dialog over the game store of the GameTest base and checks gift purchases
 * with diamonds or ads, the tutorial hints shown on it and its close icon. open skips the tutorial
 * to the wanted step, can make ads fail through a system property, sets up ads, then composes and
 * waits for the 0/12 ad counter that marks the loaded dialog. The ads tear-down clears that
 * property so a failing setting does not carry into later tests.
 */
package com.valronor.pixelweaponmerge.ui.publicity

import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.core.cc2
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.core.ra2
import com.valronor.pixelweaponmerge.GameTest
import com.valronor.pixelweaponmerge.ad.AdStandIns
import com.valronor.pixelweaponmerge.ad.helper.AdSdkHelper
import com.valronor.pixelweaponmerge.ui.game.GameAction
import com.valronor.pixelweaponmerge.ui.game.GameStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The publicity dialog with its view model, against the server and ad stand-ins and the game store. */
@RunWith(RobolectricTestRunner::class)
class PublicityDialogTest : GameTest() {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    private var closed = false
    /**
     * Read from the store on every access, so checks after a click see the new step.
     */
    private val step get() = GameStore.viewModel().gameState.value.tutorialStep

    // Without @HiltViewModel, hiltViewModel() builds it as viewModel() does; a plain activity has no Hilt component.
    private fun open(tutorialStep: Int = 0, adsFail: Boolean = false) {
        waitFor { step == 1 } // the new game's first step
        // Skips from step 1 to the wanted one. With the default 0 the count is -1, repeat runs
        // nothing, and the tutorial stays at step 1.
        repeat(tutorialStep - step) { GameStore.dispatch(GameAction.SkipAction.INSTANCE) }
        // Set before ads are set up or the dialog composed, so the first ad already fails.
        if (adsFail) System.setProperty(AdStandIns.FAIL_PROPERTY, "true")
        AdSdkHelper.initAdsSdk(rule.activity, rule.activity.lifecycle, true)
        rule.setContent { PublicityDialog(viewModel()) { closed = true } }
        // onAllNodes returns an empty list instead of failing while the dialog is still loading.
        waitFor { rule.onAllNodesWithText("0/12").fetchSemanticsNodes().isNotEmpty() }
    }

    private fun gold() = cc2.assets.value.gold

    @After
    fun ads() {
        System.clearProperty(AdStandIns.FAIL_PROPERTY)
    }

    @Test
    fun opensWithTheGiftAndItsProgress() {
        // The 1500 collected are compared through ra2.format(1500.0), and "20" is the diamond
        // price button.
        server.publicityCollected = 1500
        open()
        rule.onNodeWithText(ra2.format(1500.0)).assertExists()
        rule.onNodeWithText("20").assertExists()
    }

    @Test
    fun aDiamondBuyLowersDiamondsAndCredits() {
        // Paying 20 of 50 diamonds leaves 30 locally and on the server, and the gift credits 500
        // gold, shown as ra2.format(500.0).
        server.diamond = 50
        open()
        rule.onNodeWithText("20").performClick()
        waitFor { gold() == 500L }
        assertEquals(30L, cc2.assets.value.diamond)
        assertEquals(30L, server.diamond)
        rule.onNodeWithText(ra2.format(500.0)).assertExists()
    }

    @Test
    fun aWatchedAdCreditsOnce() {
        open()
        rule.onNodeWithText("0/12").performClick()
        waitFor { gold() == 500L }
        // Lets the counter recompose after the credit before it is checked for 1/12.
        rule.waitForIdle()
        rule.onNodeWithText("1/12").assertExists()
        assertEquals(1, server.publicityAds)
        assertEquals(500L, server.gold)
    }

    @Test
    fun anAdThatDoesNotShowCreditsNothing() {
        open(adsFail = true)
        rule.onNodeWithText("0/12").performClick()
        rule.waitForIdle()
        // A failed ad credits no gold and the server records no publicity ad.
        assertEquals(0L, gold())
        assertEquals(0, server.publicityAds)
    }

    @Test
    fun aTapOnTheTutorialHintEndsItsStep() {
        open(tutorialStep = 9)
        // The hint text comes from getStepText, so the check follows the resource; each tap moves
        // the step on by one, 9 to 10 to 11.
        val hint = GameStore.viewModel().getStepText(9)
        rule.mainClock.advanceTimeBy(600)
        rule.onNodeWithText(hint).performClick()
        assertEquals(10, step)
        rule.mainClock.advanceTimeBy(600)
        rule.onNodeWithText(GameStore.viewModel().getStepText(10)).performClick()
        assertEquals(11, step)
    }

    @Test
    fun atStep11CloseIsHiddenAndTheDiamondBuyAdvancesTheTutorial() {
        open(tutorialStep = 11)
        // At step 11 the close icon does nothing. Buying for 20 diamonds moves the step to 12, and
        // close then works. close() takes the first text-less clickable in tree order.
        close().performClick()
        assertFalse(closed)
        rule.onNodeWithText("20").performClick()
        assertEquals(12, step)
        close().performClick()
        assertEquals(true, closed)
    }

    @Test
    fun closeReturns() {
        open()
        close().performClick()
        assertEquals(true, closed)
    }

    /** The close icon: the one clickable without text. */
    private fun close() =
        rule.onAllNodes(hasClickAction() and SemanticsMatcher("no text") { SemanticsProperties.Text !in it.config }).onFirst()
}
