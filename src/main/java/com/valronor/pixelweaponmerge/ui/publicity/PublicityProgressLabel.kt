/*
 * Composable row text that shows progress from the publicity UI state as d()/h(), for example
 * "2/5".
 */
package com.valronor.pixelweaponmerge.ui.publicity

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import androidx.core.rh1
import androidx.core.AutoSizeStrokeText

class PublicityProgressLabel(
    private val viewModel: PublicityViewModel
) {
    @Composable
    operator fun invoke(receiver: RowScope) {
        val state = viewModel.uiState.value as rh1
        var progressText = "${state.d()}/${state.h()}"
        // A total of 0 replaces the text with "-/-" whatever the count is, so "0/0" is never
        // shown.
        if (state.h() == 0) {
            progressText = "-/-"
        }
        AutoSizeStrokeText(progressText, fontSize = 16.sp)
    }
}
