package com.valronor.pixelweaponmerge.ui.activation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * A function that either triggers a callback or toggles a state.
 *
 * If the provided [isExpanded] state is true, it invokes the [onAction] callback.
 * Otherwise, it toggles the boolean value held in the [expandedState] [MutableState].
 *
 * @param isExpanded The current state used to decide the action.
 * @param onAction The lambda to execute when [isExpanded] is true.
 * @param expandedState The mutable state to toggle when [isExpanded] is false.
 */
internal class ToggleExpandedOnClick(
    private val isExpanded: State<Boolean>,
    private val onAction: Function0<Unit>,
    private val expandedState: MutableState<Boolean>
) : Function0<Unit> {

    /**
     * Executes the action or toggles the state.
     */
    override fun invoke() {
        // isExpanded is read at click time; when it is true, expandedState is left unchanged.
        if (isExpanded.value) {
            onAction.invoke()
        } else {
            // Flips the stored value, so two clicks while isExpanded stays false bring it back to
            // where it started.
            expandedState.value = !expandedState.value
        }
    }
}
