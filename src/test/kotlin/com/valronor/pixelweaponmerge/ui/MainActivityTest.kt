package com.valronor.pixelweaponmerge.ui

import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.Building
import androidx.core.kt
import androidx.core.n90
import androidx.lifecycle.Lifecycle
import com.valronor.pixelweaponmerge.app.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import androidx.test.espresso.Espresso.pressBack
import com.valronor.pixelweaponmerge.R
import com.valronor.pixelweaponmerge.ad.AdStandIns
import com.valronor.pixelweaponmerge.global.AppServices
import com.valronor.pixelweaponmerge.server.GameServerStub
import com.valronor.pixelweaponmerge.ui.game.GameStore
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The game as a player starts it: MainActivity, after the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private lateinit var server: GameServerStub

    @get:Rule(order = 0)
    val serverRule = object : ExternalResource() {
        override fun before() {
            server = GameServerStub.start()
            // a board saved by an earlier run, so the game restores it and measures time away
            runBlocking(Dispatchers.IO) { App.instance.database.getItemDao().insertAll(listOf(Building(0, 1), Building(1, -1))) }
        }

        override fun after() = server.stop()
    }

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private val agree = "string_id_3191ff998a9d42c6fc13374bce434c"

    private fun waitForText(text: String) = rule.waitUntil(20_000) {
        shadowOf(Looper.getMainLooper()).idle()
        rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    private fun agreeToPrivacy() {
        waitForText(agree)
        rule.onNodeWithText(agree).performClick()
        rule.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); GameStore.viewModel().items.isNotEmpty() }
    }

    @Test
    fun startsIntoTheMainPage() {
        agreeToPrivacy()
        rule.onNodeWithText(rule.activity.getString(R.string.game_btn_shop)).assertExists()
        waitForText("Lv.1")
        assertTrue(GameStore.viewModel().items.size == 4)
    }

    @Test
    fun consentIsAskedOnceThenTheAdsStart() {
        agreeToPrivacy()
        assertTrue(kt.r())
        assertTrue(AdStandIns.calls.any { it.contains("PAGSdk") })
        rule.activityRule.scenario.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(rule.onAllNodesWithText(agree).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun sideButtonsOpenTheirDialogsAndBackReturns() {
        agreeToPrivacy()
        rule.onNodeWithText(rule.activity.getString(R.string.game_btn_upgrade)).performClick()
        waitForText("Upgrade 1 Lv.")
        pressBack()
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Upgrade 1 Lv.", substring = true).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun theSpinDeepLinkOpensTheLuckyDraw() {
        agreeToPrivacy()
        // what MainActivity.onNewIntent hands on
        AppServices.getInstance().getIntentHandler().a(Uri.parse("pixelweaponmerge://spin"))
        waitForText("/0")
    }

    @Test
    fun anHourAwayShowsTheOfflineBill() {
        agreeToPrivacy()
        rule.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); n90.b().u().value.h() > 0 }
        rule.activityRule.scenario.moveToState(Lifecycle.State.STARTED)
        ShadowSystemClock.advanceBy(Duration.ofHours(1))
        rule.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        waitForText("X3")
        assertTrue(GameStore.viewModel().gameState.value.offlineTime >= 3_600_000L)
    }
}
