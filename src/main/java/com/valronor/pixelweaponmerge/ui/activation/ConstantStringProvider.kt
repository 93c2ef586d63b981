package com.valronor.pixelweaponmerge.ui.activation

/**
 * A function that always returns a predefined string.
 *
 * @param value The static string to return.
 */
internal class ConstantStringProvider(
    private val value: String
) : Function0<String> {

    /**
     * Returns the stored string value.
     *
     * @return The string provided during construction.
     */
    override fun invoke(): String = value
}
