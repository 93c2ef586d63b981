package com.valronor.pixelweaponmerge.ui.activation

import kotlinx.coroutines.CoroutineScope

/**
 * A suspending lambda that sends [AdvancedAction.Init] to the captured [AdvancedViewModel].
 *
 * @param viewModel The [AdvancedViewModel] instance that receives the action.
 */
internal class AdvancedSuspendLambda(
    private val viewModel: AdvancedViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Each invocation sends a fresh Init action, so launching it again repeats Init; the scope
        // is not read.
        viewModel.handleAction(AdvancedAction.Init)
    }
}
