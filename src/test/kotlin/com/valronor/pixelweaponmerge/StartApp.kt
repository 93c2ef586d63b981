package com.valronor.pixelweaponmerge

import androidx.core.StepTimerController
import androidx.core.kt
import androidx.core.n90
import androidx.test.core.app.ApplicationProvider
import com.valronor.pixelweaponmerge.global.AppActions
import com.valronor.pixelweaponmerge.ui.game.GameStore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * README's start command: runs the app in its host here, Robolectric, against the server stand-in,
 * and prints what it holds. Left out of the test run (pom.xml); run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp : GameTest() {
    @Test
    fun run() {
        n90.a(AppActions.BoxClick)
        waitFor { n90.b().u().value.h() > 0 && GameStore.viewModel().items.isNotEmpty() && kt.g().isNotEmpty() }
        println("Application: ${ApplicationProvider.getApplicationContext<android.app.Application>().javaClass.name}")
        println("Server stand-in: ${server.url}")
        println("Install referrer: ${kt.g()}")
        println("Coins: ${StepTimerController.getCredits()}, highest level: ${kt.f()}")
        println("Board: ${GameStore.viewModel().items.joinToString { "slot ${it.id}: " + if (it.level == -1) "empty" else "level ${it.level}" }}")
    }
}
