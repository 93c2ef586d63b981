package com.valronor.pixelweaponmerge.ui.activation

/**
 * A function that delegates [Function0.invoke] to another [Function0].
 *
 * @param f The target [Function0] to be invoked.
 */
internal class ForwardInvokeLambda(
    private val f: Function0<*>
) : Function0<Unit> {

    /**
     * Invokes the wrapped [Function0] and discards its result.
     */
    override fun invoke() {
        // The result of f is ignored, so a Function0 of any return type fits here.
        f.invoke()
    }
}
