/*
 * A constraint block that centres an element horizontally in its parent and pins its bottom 14dp
 * above the top of btnRef.
 */
package androidx.core

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class ConstrainCenterBelowRef(
    private val btnRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            centerHorizontallyTo(parent)
            bottom.linkTo(btnRef.top, margin = 14.dp)
        }
    }
}
