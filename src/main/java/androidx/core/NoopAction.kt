/*
 * Provides one shared lambda that takes no arguments and does nothing.
 */
package androidx.core

internal class NoopAction: () -> Unit {
    override fun invoke() = Unit

    companion object {
        val instance = NoopAction()
    }
}
