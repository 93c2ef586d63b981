/*
 * Starts GameServerStub through a rule ordered before the Compose rule, so the server is up before
 * MainActivity launches. The test then taps the privacy agree text, waits until the game store
 * holds a board, and prints the server's URL and every semantics root's full tree.
 */
package com.valronor.pixelweaponmerge

import android.os.Looper
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import com.valronor.pixelweaponmerge.server.GameServerStub
import com.valronor.pixelweaponmerge.ui.MainActivity
import com.valronor.pixelweaponmerge.ui.game.GameStore
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * README's start command: starts the server stand-in, then the app in its host here, Robolectric
 * (App, then MainActivity), agrees to the privacy policy as a first-time player would, and prints
 * what the screen shows (the Compose semantics tree). Left out of the test run (pom.xml); run it
 * with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    private lateinit var server: GameServerStub

    /**
     * Order 0 runs before ahead of the activity rule and runs after last, once the activity is
     * gone.
     */
    @get:Rule(order = 0)
    val serverRule = object : ExternalResource() {
        override fun before() {
            server = GameServerStub.start()
        }

        override fun after() = server.stop()
    }

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun run() {
        val agree = "string_id_3191ff998a9d42c6fc13374bce434c"
        // Waits up to 20 seconds for the agree text. onAllNodes is used because onNodeWithText
        // would fail while no such node exists yet.
        rule.waitUntil(20_000) { rule.onAllNodesWithText(agree).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText(agree).performClick()
        // Idling the main looper inside the wait lets answers posted from other threads arrive.
        rule.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); GameStore.viewModel().items.isNotEmpty() }
        rule.waitForIdle()
        println("Server stand-in: ${server.url}")
        val roots = rule.onAllNodes(isRoot())
        // Walks every root, since a dialog or popup adds a root of its own; Int.MAX_VALUE prints
        // each tree to its full depth.
        repeat(roots.fetchSemanticsNodes().size) { println(roots[it].printToString(Int.MAX_VALUE)) }
    }
}
