package com.valronor.pixelweaponmerge

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.core.StepTimerController
import androidx.core.n90
import com.valronor.pixelweaponmerge.server.GameServerStub
import com.valronor.pixelweaponmerge.ui.game.GameStore
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Base of the tests that run the game: the server stand-in, and an activity to which the event bus
 * and the game store are bound, as MainActivity binds them.
 */
abstract class GameTest {
    lateinit var server: GameServerStub
    lateinit var activity: ComponentActivity

    @Before
    fun startGame() {
        server = GameServerStub.start()
        StepTimerController.reset()
        start()
    }

    @After
    fun stopServer() = server.stop()

    /** A fresh activity and view models over the saved state: a start or a restart. */
    fun start() {
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        n90.c(activity)
        GameStore.getInstance().initialize(activity)
    }

    /** Runs the main looper until the condition holds (requests and Room run on other threads). */
    fun waitFor(condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        fail("condition not reached")
    }
}
