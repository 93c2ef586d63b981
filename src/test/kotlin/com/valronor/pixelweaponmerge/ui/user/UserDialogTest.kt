/*
 * Drives the user dialog in Robolectric on top of the shared GameTest setup. It covers showing the
 * signed-in player, signing in with Google, cancelling that sign-in, and closing. Tests first sign
 * in with the inherited signIn(), then open() composes the dialog. signInWithGoogle taps the
 * Google button, runs the sign-in activity the app asked for, and hands its result back to the
 * test's activity. The account for that activity comes from a JVM-wide system property, which
 * clearAccount resets after each test.
 */
package com.valronor.pixelweaponmerge.ui.user

import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.valronor.pixelweaponmerge.GameTest
import com.valronor.pixelweaponmerge.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The user dialog as the route composes it, over the server and Google Sign-In stand-ins */
@RunWith(RobolectricTestRunner::class)
class UserDialogTest : GameTest() {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()
    private var closed = false

    /** A plain activity has no Hilt component: the view model comes from the default factory, as Hilt's falls back to it. */
    private fun open() = compose.setContent { UserDialog(viewModel()) { closed = true } }

    /** Taps the Google button; the hub stand-in answers with [account] ("id|email|name") or a cancel. */
    private fun signInWithGoogle(account: String?) {
        // Left unset for null, which makes the sign-in activity answer with a cancel.
        account?.let { System.setProperty(SignInHubActivity.ACCOUNT_PROPERTY, it) }
        compose.onNodeWithText(compose.activity.getString(R.string.google_login)).performClick()
        // Robolectric starts no activity on its own, so the recorded request is replayed by
        // building SignInHubActivity with its intent.
        val request = shadowOf(compose.activity).nextStartedActivityForResult
        val hub = shadowOf(Robolectric.buildActivity(SignInHubActivity::class.java, request.intent).setup().get())
        // The hub's result code and data go back as the answer to that same request.
        shadowOf(compose.activity).receiveResult(request.intent, hub.resultCode, hub.resultIntent)
        compose.waitForIdle()
    }

    @After
    fun clearAccount() {
        System.clearProperty(SignInHubActivity.ACCOUNT_PROPERTY)
    }

    @Test
    fun signedInShowsIdAndName() {
        // The account is already bound on the server before sign-in, so the dialog opens on a
        // signed-in player with the server's uid and name.
        server.boundAccount = "g1"
        server.accountType = 2
        server.name = "Ann"
        signIn()
        open()
        compose.onNodeWithText(server.uid).assertExists()
        compose.onNodeWithText("Ann").assertExists()
    }

    @Test
    fun googleSignInShowsTheServersUser() {
        signIn()
        open()
        signInWithGoogle("g42|ann@example.com|Ann")
        // First waits for the server to bind g42, then for the name Ann to appear.
        waitFor { server.boundAccount == "g42" }
        compose.waitUntil { compose.onAllNodes(hasText("Ann")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(server.uid).assertExists()
    }

    @Test
    fun cancelShowsToastAndSendsNoLogin() {
        signIn()
        open()
        signInWithGoogle(null)
        assertEquals(compose.activity.getString(R.string.user_login_cancel), ShadowToast.getTextOfLatestToast())
        // No account was bound, and the Google button is still offered.
        assertNull(server.boundAccount)
        compose.onNodeWithText(compose.activity.getString(R.string.google_login)).assertExists()
    }

    @Test
    fun closeDismisses() {
        open()
        // The close icon, the one clickable without text, sits above the panel: off this small screen's top.
        compose.onNode(hasClickAction() and !hasText("", substring = true)).performSemanticsAction(SemanticsActions.OnClick)
        assertTrue(closed)
    }
}
