/*
 * Composes the settings dialog with a SettingViewModel captured while composing, on a phone-sized
 * screen. Tests check its labels, the menu pick, the two-way choice, and the store link with back
 * and close. Text-less clickables are reached by index in tree order. A second SettingViewModel
 * built directly in a test reads back what the dialog's one stored, showing that picks outlive the
 * instance.
 */
package com.valronor.pixelweaponmerge.ui.setting

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.viewmodel.compose.viewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The settings dialog as the route composes it, on a phone-sized screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SettingDialogTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()
    private var closed = false
    /**
     * Filled in by open() during composition, so it is set only after open() runs.
     */
    private lateinit var model: SettingViewModel
    // The close icon and the left and right choices: the clickables without text, in that order.
    private val icons get() = compose.onAllNodes(hasClickAction() and !hasText("", substring = true))

    /** A plain activity has no Hilt component: the view model comes from the default factory, as Hilt's falls back to it. */
    private fun open() = compose.setContent { SettingDialog(viewModel<SettingViewModel>().also { model = it }) { closed = true } }

    @Test
    fun opens() {
        open()
        compose.onNodeWithText("Mine").assertExists()
        compose.onNodeWithText("Status: 0").assertExists()
        compose.onNodeWithText("Limit:").assertExists()
        compose.onNodeWithText("Platform 0").assertExists()
    }

    @Test
    fun menuPickIsKept() {
        open()
        // With the menu open, Platform 0 shows twice, as the current value and as an entry;
        // picking Platform 3 closes the menu.
        compose.onNodeWithText("Limit:").performClick()
        compose.onNodeWithText("Platform 1").assertExists()
        assertEquals(2, compose.onAllNodesWithText("Platform 0").fetchSemanticsNodes().size)
        compose.onNodeWithText("Platform 3").performClick()
        compose.onNodeWithText("Platform 1").assertDoesNotExist()
        compose.onNodeWithText("Platform 3").assertExists()
        // A fresh model reads the pick back, so it is kept beyond the dialog's instance.
        assertEquals(2, SettingViewModel().uiState.value.c())
    }

    @Test
    fun choiceSwitchesAndIsKept() {
        open()
        // The empty-substring hasText matches any node that has text, so its negation leaves the
        // close icon and the two choices. The right one is clicked first.
        icons[2].performClick()
        assertTrue(model.uiState.value.e())
        assertFalse(model.uiState.value.d())
        icons[1].performClick()
        assertTrue(model.uiState.value.d())
        assertFalse(model.uiState.value.e())
        // A second click on the choice already made leaves it chosen, so the choice is not a
        // toggle.
        icons[1].performClick()
        assertTrue(model.uiState.value.d())
        assertTrue(SettingViewModel().uiState.value.d())
    }

    @Test
    fun seeMoreOpensTheStorePageBackAndCloseReturn() {
        open()
        compose.onNodeWithText("See more").performClick()
        // nextStartedActivity holds the intent the click started; its data must end with id= and
        // this app's package name.
        val page = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertTrue(page.dataString!!.endsWith("id=${compose.activity.packageName}"))
        compose.onNodeWithText("Back").performClick()
        assertTrue(closed)
        // Reset so that the close icon's own effect is what the last check sees.
        closed = false
        icons[0].performClick()
        assertTrue(closed)
    }
}
