/*
 * Pins a constrained composable to its parent's top-start corner by linking its start and top
 * anchors to the parent.
 */
package androidx.core

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainTopStart : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(scope.parent.top)
    }
}
