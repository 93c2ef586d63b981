/*
 * Keeps the settings as one tt1 state. Every change is saved through kt first and then copied into
 * the state.
 */
package com.valronor.pixelweaponmerge.ui.setting

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.core.dc2
import androidx.core.kt
import androidx.core.tt1
import androidx.lifecycle.ViewModel

/** The settings dialog: the platform and left/right choices, kept in kt. */
class SettingViewModel : ViewModel() {
    /**
     * The user status is read after dc2's load() and falls back to 0 when userState holds null.
     */
    private val state = mutableStateOf(tt1(kt.settingPlatform(), kt.settingChoice(), dc2.run { load(); userState.value?.status ?: 0 }))
    val uiState: State<tt1> get() = state

    fun onPlatformClick(platform: Int) {
        kt.saveSettingPlatform(platform)
        state.value = state.value.copy(platform = platform)
    }

    /**
     * Left is choice 1 and right is choice 2.
     */
    fun onLeftChoiceClick() = choose(1)

    fun onRightChoiceClick() = choose(2)

    private fun choose(choice: Int) {
        kt.saveSettingChoice(choice)
        state.value = state.value.copy(choice = choice)
    }
}
