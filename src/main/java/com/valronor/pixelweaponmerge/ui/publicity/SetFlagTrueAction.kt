/*
 * A no-argument callback that sets the wrapped MutableState to true each time it runs.
 */
package com.valronor.pixelweaponmerge.ui.publicity

import androidx.compose.runtime.MutableState

class SetFlagTrueAction(
    private val state: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}
