package com.valronor.pixelweaponmerge.ui.activation

import androidx.core.h3

/**
 * A function that reads a boolean flag from the current activation state.
 *
 * @param viewModel The [AdvancedViewModel] instance used to observe the state.
 */
internal class AdvancedEnabledCheck(
    private val viewModel: AdvancedViewModel
) : Function0<Boolean> {

    /**
     * Invokes the check.
     *
     * @return The flag read from the current activation state.
     */
    override fun invoke(): Boolean {
        val state = viewModel.getActivationStateView().value
        // The state value is re-read on every call, and a value that is not h3 makes this cast
        // throw.
        return (state as h3).d()
    }
}
