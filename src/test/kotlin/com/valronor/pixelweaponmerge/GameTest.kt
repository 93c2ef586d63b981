/*
 * Gives Robolectric game tests a shared setup. Each test starts a fresh GameServerStub and resets
 * StepTimerController before building an activity, then waits until the game store holds a board.
 * Subclasses call start again to simulate a restart, signIn to wait for the user info, and waitFor
 * to poll conditions while the main looper runs. Every activity built is kept so teardown can
 * destroy them all after the server stops.
 */
package com.valronor.pixelweaponmerge

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.core.StepTimerController
import androidx.core.dc2
import androidx.core.n90
import com.valronor.pixelweaponmerge.global.AppActions
import com.valronor.pixelweaponmerge.server.GameServerStub
import com.valronor.pixelweaponmerge.ui.game.GameStore
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Base of the tests that run the game: the server stand-in, and an activity to which the event bus
 * and the game store are bound, as MainActivity binds them.
 */
abstract class GameTest {
    lateinit var server: GameServerStub
    lateinit var activity: ComponentActivity
    private val activities = mutableListOf<ActivityController<ComponentActivity>>()

    @Before
    fun startGame() {
        server = GameServerStub.start()
        // Reset before the activity is built, so timer state left by an earlier test does not
        // reach this one.
        StepTimerController.reset()
        start()
    }

    @After
    fun stop() {
        server.stop()
        // ends the view models, so no coroutine of this test writes into the next one's app
        activities.forEach { it.destroy() }
    }

    /** A fresh activity and view models over the saved state: a start or a restart. */
    fun start() {
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().also { activities += it }.get()
        // Binds n90 to the new activity before the game store is initialized with it, in the same
        // order as a normal start.
        n90.c(activity)
        GameStore.getInstance().initialize(activity)
        waitFor { GameStore.viewModel().items.isNotEmpty() } // the board from Room, or a new game
    }

    /** Loads the user info, as the start does; the cloud save's reset that follows settles too. */
    fun signIn() {
        n90.a(AppActions.BoxClick)
        // Waits for n90's state to report h() above zero and for dc2.d() to hold. Two seconds of
        // main-looper time then let delayed posts run before the board is awaited again.
        waitFor { n90.b().u().value.h() > 0 && dc2.d() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        waitFor { GameStore.viewModel().items.isNotEmpty() }
    }

    /** Runs the main looper until the condition holds (requests and Room run on other threads). */
    fun waitFor(condition: () -> Boolean) {
        // At most 2000 rounds with a 10 ms sleep each, so a condition that never holds fails after
        // roughly 20 seconds plus idle time.
        repeat(2000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        fail("condition not reached")
    }
}
