/*
 * A shared callback whose invocation does nothing and returns Unit.
 */
package androidx.core

/**
 * 无操作回调。
 */
object EmptyCallback : () -> Unit {
    override fun invoke() = Unit
}
