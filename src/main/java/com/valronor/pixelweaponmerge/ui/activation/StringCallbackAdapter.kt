package com.valronor.pixelweaponmerge.ui.activation

/**
 * An adapter that wraps a function to pass through a [String] parameter.
 *
 * @param callback The function to wrap, which takes a [String] and returns [Unit].
 */
internal class StringCallbackAdapter(
    private val callback: (String) -> Unit
) : (String) -> Unit {

    /**
     * Invokes the wrapped callback with the provided string.
     *
     * @param value The string to pass to the callback.
     */
    override fun invoke(value: String) {
        // Passes the string through unchanged; any exception thrown by callback reaches the
        // caller.
        callback.invoke(value)
    }
}
