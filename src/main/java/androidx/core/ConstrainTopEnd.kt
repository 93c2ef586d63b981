/*
 * Pins a constrained composable to its parent's top-end corner by linking its end and top anchors
 * to the parent.
 */
package androidx.core

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainTopEnd : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(scope.parent.top)
    }
}
