package com.valronor.pixelweaponmerge.ui.activation

/**
 * A function that invokes another function and discards its return value.
 *
 * @param f A [Function0] whose result should be ignored.
 */
internal class InvokeAndDiscardLambda(
    private val f: Function0<*>
) : Function0<Unit> {

    /**
     * Invokes [f] and discards the returned value.
     */
    override fun invoke() {
        // The value f returns is dropped, but exceptions from f still reach the caller.
        f.invoke()
    }
}
