/*
 * Checks App's startup on the GameTest base. onCreate must set App.instance and store an install
 * referrer whose JSON carries the referrer URL. The uncaught-exception handler that onCreate
 * installs must save the paused clock and then pass the throwable to the handler that was set
 * before it.
 */
package com.valronor.pixelweaponmerge.app

import androidx.core.StepTimerController
import androidx.core.kt
import androidx.core.n90
import androidx.test.core.app.ApplicationProvider
import com.valronor.pixelweaponmerge.GameTest
import com.valronor.pixelweaponmerge.global.AppActions
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest : GameTest() {
    private val app get() = ApplicationProvider.getApplicationContext<App>()

    @Test
    fun onCreateSavesTheInstallReferrer() {
        assertSame(app, App.instance)
        waitFor { kt.installReferrer().isNotEmpty() }
        assertEquals("utm_source=google-play&utm_medium=organic", JSONObject(kt.installReferrer()).getString("referrerUrl"))
    }

    @Test
    fun crashHandlerSavesTheClockThenHandsOn() {
        var handedOn: Throwable? = null
        // Set before onCreate so that App's handler finds this one as the previous handler and
        // hands the crash to it.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> handedOn = e }
        app.onCreate()
        n90.a(AppActions.BoxClick)
        waitFor { n90.b().u().value.h() > 0 }
        StepTimerController.setPausedAt(5_000_000L)
        val crash = IllegalStateException("crash")
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), crash)
        // Reading back through kt must give at least the 5_000_000 that was set as the pause time.
        assertTrue(kt.loadElapsedTime() >= 5_000_000L)
        assertSame(crash, handedOn)
    }
}
