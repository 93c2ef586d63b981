package com.valronor.pixelweaponmerge.ui.activation

import androidx.core.h3

/**
 * A lambda that sends an [AdvancedAction.Activate] action only if the current activation state allows it.
 *
 * @param viewModel The [AdvancedViewModel] instance.
 * @param callback A function that accepts a [String] parameter and returns [Unit].
 */
internal class AdvancedConditionalAction(
    private val viewModel: AdvancedViewModel,
    private val callback: (String) -> Unit
) : Function0<Unit> {

    /**
     * Invokes the action.
     *
     * If the activation state allows it, the [callback] is wrapped and sent to the [viewModel].
     */
    override fun invoke() {
        val state = viewModel.getActivationStateView().value
        // When this check is false, nothing is sent and callback is never called; a state that is
        // not h3 makes the cast throw.
        if ((state as h3).e()) {
            // The callback goes into the action through a StringCallbackAdapter rather than
            // directly.
            val wrappedCallback = StringCallbackAdapter(callback)
            viewModel.handleAction(AdvancedAction.Activate(wrappedCallback))
        }
    }
}
