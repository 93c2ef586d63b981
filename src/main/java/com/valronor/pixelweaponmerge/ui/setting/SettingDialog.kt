/*
 * Opens SettingDialogContent inside an AndroidDialog that fades in once when shown. onDismiss is
 * both the dialog's dismiss request and a value passed on to the content.
 */
package com.valronor.pixelweaponmerge.ui.setting

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.clickableNoIndication
import androidx.core.ym
import androidx.hilt.navigation.compose.hiltViewModel
import com.valronor.pixelweaponmerge.base.compose.window.AndroidDialog

/** The settings dialog: SettingDialogContent over a dimmed screen, fading in. */
@Composable
fun SettingDialog(model: SettingViewModel = hiltViewModel(), onDismiss: () -> Unit) {
    val context = LocalContext.current
    // Remembered outside AndroidDialog, so the menu flag starts closed each time SettingDialog
    // enters composition and is shared with the content.
    val menuOpen = remember { mutableStateOf(false) }
    AndroidDialog(onDismissRequest = onDismiss) {
        // Starting at false with target true runs the fade-in when the content first composes.
        val animateState = remember { MutableTransitionState(false).apply { targetState = true } }
        AnimatedVisibility(visibleState = animateState, enter = fadeIn(), exit = fadeOut()) {
            // The content makes no helpers (guidelines, barriers, chains), so it never asks for a new layout.
            ConstraintLayout(Modifier.fillMaxSize().background(ym.d()).clickableNoIndication {}) {
                // The content gets both the ConstraintLayout and AnimatedVisibility scopes, the
                // model's state, the menu flag, dismiss and context. The backdrop's empty
                // no-indication click takes taps without a ripple.
                SettingDialogContent(this, {}, this@AnimatedVisibility, model.uiState, menuOpen, onDismiss, context, model)
            }
        }
    }
}
