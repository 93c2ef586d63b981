/*
 * Tests the activation dialog and WebViewPage in a bare Compose host against a GameServerStub
 * created with each test instance. open sets the server's activation answer and shows the dialog,
 * whose lambdas record opened pages and the dismissal. The dialog tests check the title for each
 * ActivationInfoBean, that an allowed activation opens the server's page, that a refused one opens
 * nothing, and that Back closes. The web view test finds the WebView under the decor view and
 * drives it through Robolectric's shadow.
 */
package com.valronor.pixelweaponmerge.ui.activation

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.WebViewPage
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.core.cc2
import com.valronor.pixelweaponmerge.global.AppServices
import com.valronor.pixelweaponmerge.http.bean.activation.ActivationInfoBean
import com.valronor.pixelweaponmerge.server.GameServerStub
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The activation dialog and the web view against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ActivationTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    /**
     * Started when the test instance is built, before the rule's activity, and stopped in stop.
     */
    private val server = GameServerStub.start()
    private val opened = mutableListOf<String>()
    private var closed = false

    @After
    fun stop() {
        server.stop()
        // Called with false after each test, once the server has stopped.
        cc2.n(false)
    }

    private fun open(info: ActivationInfoBean) {
        server.activation = info
        // Not a Hilt view model: Hilt's factory, too, builds it by its plain constructor.
        rule.setContent { ActivatingAdvancedDialog(viewModel(), openWebView = { opened += it }, onDismissCallback = { closed = true }) }
    }

    /** Fetching the nodes idles the main looper, where the answers of the server arrive. */
    private fun waitForText(text: String) = rule.waitUntil(5000) { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun titleNamesTheActivatedOutcomeWithItsAwards() {
        open(ActivationInfoBean(5, true, 5, true, "100 diamonds"))
        // The awards string from the bean appears at the end of the activated title.
        waitForText("Activated! Rewards: 100 diamonds")
        rule.onNodeWithText("Spin the big lucky wheel 5 times (5/5)").assertExists()
    }

    @Test
    fun allowedActivationOpensTheServersPage() {
        // No login required, so none is needed.
        open(ActivationInfoBean(6, false, 5, false))
        waitForText("Advanced mode not activated")
        rule.onNodeWithText("Go now").performClick()
        waitForText("Activating...")
        // Exactly one page opened, the server's URL followed by PAGE.
        assertEquals(listOf(server.url + GameServerStub.PAGE), opened)
    }

    @Test
    fun refusedActivationOpensNothing() {
        open(ActivationInfoBean(3, true, 5, true))
        waitForText("Requirements not met yet")
        rule.onNodeWithText("Go now").performClick()
        // An activation asked for would have named its outcome at once.
        rule.onNodeWithText("Requirements not met yet").assertExists()
        // Nothing may be opened for a refused activation.
        assertTrue(opened.isEmpty())
    }

    @Test
    fun backCloses() {
        open(ActivationInfoBean())
        rule.onNodeWithText("Back").performClick()
        assertTrue(closed)
    }

    /**
     * Searches the view tree depth first and returns the first WebView found, or null.
     */
    private fun webView(view: View): WebView? =
        view as? WebView ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }

    @Test
    fun webViewShowsThePageAndBackClosesIt() {
        val url = server.url + GameServerStub.PAGE
        rule.setContent { WebViewPage(url) { closed = true } }
        rule.waitForIdle()
        // The WebView sits somewhere under the decor view, inside the Compose host.
        val view = webView(rule.activity.window.decorView)!!
        assertEquals(url, shadowOf(view).lastLoadedUrl)
        // A progress of 40 reported to the chrome client must show as a progress bar at 0.4 in the
        // range 0 to 1.
        shadowOf(view).webChromeClient.onProgressChanged(view, 40)
        rule.onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo(0.4f, 0f..1f))).assertExists()
        // The clickables: the page, back, refresh.
        rule.onAllNodes(hasClickAction())[2].performClick()
        rule.waitForIdle()
        // The refresh click reloads the view exactly once.
        assertEquals(1, shadowOf(view).reloadInvocations)
        @Suppress("DEPRECATION")
        assertTrue(shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, "pixelweaponmerge://webgf"))
        assertEquals(Uri.parse("pixelweaponmerge://webgf"), runBlocking { withTimeout(1000) { AppServices.instance.deepLinks.first() } })
        rule.onNodeWithContentDescription("Back").performClick()
        // Back, found by content description, calls the close lambda.
        assertTrue(closed)
    }
}
