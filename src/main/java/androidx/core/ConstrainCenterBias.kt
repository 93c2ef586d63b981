/*
 * A constraint block that centres an element horizontally and sets its vertical bias to 0.4 inside
 * the parent.
 */
package androidx.core

import androidx.constraintlayout.compose.ConstrainScope

private object ConstrainCenterBias : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            centerHorizontallyTo(parent)
            centerVerticallyTo(parent, bias = 0.4f)
        }
    }
}
