/*
 * A constraint block that centres an element horizontally and stretches it from 22dp below
 * castGroupRef down to the parent's bottom.
 */
package androidx.core

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class ConstrainFillBelow(
    private val castGroupRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            centerHorizontallyTo(parent)
            linkTo(
                top = castGroupRef.bottom,
                bottom = parent.bottom,
                topMargin = 22.dp,
                bias = 0f,
            )
            // fillToConstraints makes the height equal the whole gap between the two links, so the
            // element shrinks when castGroupRef moves down.
            height = Dimension.fillToConstraints
        }
    }
}
