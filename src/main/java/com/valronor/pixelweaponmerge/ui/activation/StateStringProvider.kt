package com.valronor.pixelweaponmerge.ui.activation

import androidx.compose.runtime.State

/**
 * A function that provides the current value of a [State] holding a [String].
 *
 * @param state The [State] instance to read the value from.
 */
internal class StateStringProvider(
    private val state: State<String>
) : Function0<String> {

    /**
     * Invokes the provider.
     *
     * @return The current value stored in the [state].
     */
    override fun invoke(): String {
        // Reading value inside composition records the read, so a change to the state triggers
        // recomposition of the reader.
        return state.value
    }
}
