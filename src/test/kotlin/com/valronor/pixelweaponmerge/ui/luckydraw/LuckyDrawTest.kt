/*
 * Composes the lucky-draw dialog with a LuckyDrawViewModel from the activity's ViewModelProvider
 * and checks spins against GameServerStub and the ad calls recorded in AdStandIns.calls. start
 * clears the recorded calls, starts the server and sets up ads; stop clears the close property and
 * stops the server, so one test's setting is gone in the next. A spin is a click on the count
 * label followed by a wait until loading ends, and a success or a failure both end that wait.
 */
package com.valronor.pixelweaponmerge.ui.luckydraw

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.remember
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.cc2
import androidx.lifecycle.ViewModelProvider
import com.valronor.pixelweaponmerge.R
import com.valronor.pixelweaponmerge.ad.AdStandIns
import com.valronor.pixelweaponmerge.ad.helper.AdSdkHelper
import com.valronor.pixelweaponmerge.http.bean.user.UserAssetsVO
import com.valronor.pixelweaponmerge.server.GameServerStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The lucky-draw dialog with its view model, against the server and ad stand-ins. */
@RunWith(RobolectricTestRunner::class)
class LuckyDrawTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()
    private lateinit var server: GameServerStub
    private lateinit var model: LuckyDrawViewModel
    /**
     * Counts calls to the dialog's close lambda; closeReturns expects exactly 1.
     */
    private var closed = 0

    /** A clickable image (no text) inside another clickable: the dialog's close icon, or the retry dialog's. */
    private fun closeIcon(inRetryDialog: Boolean) = hasClickAction() and hasAnyAncestor(hasClickAction()) and
        /**
         * Every text contains "", so the negated hasText keeps only nodes with no text; isDialog
         * tells the retry dialog's icon from the main dialog's.
         */
        !hasText("", substring = true) and (if (inRetryDialog) hasAnyAncestor(isDialog()) else !hasAnyAncestor(isDialog()))

    /** Requests answer on another thread: run the main looper until the condition holds. */
    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(5000) {
        // Requests answer on another thread, so the looper has to be idled on each poll.
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    /**
     * The label reads maxDraws/todayDraws, for example 5/0 at the start or 5/2 after two draws
     * today. maxDraws is set before composing so that the loaded wheel carries it.
     */
    private fun open(maxDraws: Int = 5) {
        server.maxDraws = maxDraws
        compose.setContent { LuckyDrawDialog(model, remember { Animatable(0f) }) { closed++ } }
        waitFor { model.itemsState().value.items.isNotEmpty() }
    }

    private fun spin(label: String) {
        compose.onNodeWithText(label).performClick()
        waitFor { !model.loadingState.value.loading }
    }

    /** What MainNavPage sends when the wheel stops. */
    private fun wheelStops() {
        model.dispatch(LuckyDrawEvent.ResetSpin)
        model.dispatch(LuckyDrawEvent.SpinFinished(canSpin = false, itemId = -1))
    }

    /**
     * Counts only the rewarded-ad shows, so each spin attempt adds one.
     */
    private fun shownAds() = AdStandIns.calls.count { it == "PAGRewardedAd.show" }

    @Before
    fun start() {
        AdStandIns.calls.clear()
        server = GameServerStub.start()
        AdSdkHelper.initAdsSdk(compose.activity, compose.activity.lifecycle, true)
        // Built once per test and passed to the dialog, so the test reads the same state the
        // dialog writes.
        model = ViewModelProvider(compose.activity)[LuckyDrawViewModel::class.java]
    }

    @After
    fun stop() {
        System.clearProperty(AdStandIns.CLOSE_PROPERTY)
        server.stop()
    }

    @Test
    fun opensTodaysWheel() {
        server.todayDraws = 2
        open()
        // The wheel shown is exactly the server's list.
        assertEquals(server.wheel, model.itemsState().value.items)
        compose.onNodeWithText("5/2").assertExists()
    }

    @Test
    fun aSpinCreditsExactlyTheDrawnItem() {
        open()
        spin("5/0")
        val spin = model.spinState().value
        // The prize is the server entry whose itemId equals g(). Type 1 lands in UserAssetsVO's
        // first field and any other type in its second, with nothing else credited.
        val prize = server.wheel.single { it.itemId == spin.g() }
        assertEquals(true, spin.h())
        val number = prize.number.toLong()
        assertEquals(if (prize.type == 1) UserAssetsVO(number, 0) else UserAssetsVO(0, number), cc2.assets.value)
        assertEquals(1, server.todayDraws)
        compose.onNodeWithText("5/1").assertExists()
    }

    @Test
    fun aClosedAdSpinsNothing() {
        // The ad is shown but closed, so there is one show, no draw on the server, and h() stays
        // false.
        System.setProperty(AdStandIns.CLOSE_PROPERTY, "true")
        open()
        spin("5/0")
        assertEquals(1, shownAds())
        assertFalse(model.spinState().value.h())
        assertEquals(0, server.todayDraws)
        // The draw is over: the button works again.
        spin("5/0")
        // The second attempt shows a second ad.
        assertEquals(2, shownAds())
    }

    @Test
    fun theCountStopsTheButtonAtTheMaximum() {
        // With a maximum of 1 the first spin makes the label 1/1; after the wheel stops, clicking
        // it shows no ad and the server still counts one draw.
        open(maxDraws = 1)
        spin("1/0")
        wheelStops()
        compose.onNodeWithText("1/1").performClick()
        assertEquals(1, shownAds())
        assertEquals(1, server.todayDraws)
    }

    @Test
    fun theRetryDialogShowsOn502AndRetries() {
        // A 502 on luckydraw/draw shows the request_timeout text; once cleared, the retry draws,
        // hides the dialog state and counts one draw.
        server.httpErrors["luckydraw/draw"] = 502
        open()
        spin("5/0")
        compose.onNodeWithText(compose.activity.getString(R.string.request_timeout)).assertExists()
        server.httpErrors.clear()
        compose.onNodeWithText(compose.activity.getString(R.string.retry_title)).performClick()
        waitFor { model.spinState().value.h() }
        assertFalse(model.dialogState.value.show)
        assertEquals(1, server.todayDraws)
    }

    @Test
    fun closingTheRetryDialogEndsTheDraw() {
        open()
        // With the server stopped the request fails outright, which shows request_failed instead
        // of the 502 case's request_timeout.
        server.stop()
        spin("5/0")
        compose.onNodeWithText(compose.activity.getString(R.string.request_failed)).assertExists()
        compose.onNode(closeIcon(inRetryDialog = true)).performClick()
        compose.onNodeWithText(compose.activity.getString(R.string.request_failed)).assertDoesNotExist()
        // Only the retry dialog goes away: didClose stays false and the draw dialog stays open.
        assertFalse(model.uiState.value.didClose)
    }

    @Test
    fun closeReturns() {
        open()
        // The close icon outside any dialog calls the close lambda once.
        compose.onNode(closeIcon(inRetryDialog = false)).performClick()
        assertEquals(1, closed)
    }
}
