/*
 * Centers an element horizontally in its parent and vertically within one reference's
 * top-to-bottom span, slightly low.
 */
package androidx.core

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class CenterBetweenTopBottomConstraint(private val reference: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {

    override operator fun invoke(scope: ConstrainScope): Unit {
        scope.centerHorizontallyTo(scope.parent)
        // Bias 0.55 leaves 55% of free space above, 45% below.
        scope.linkTo(reference.top, reference.bottom, bias = 0.55f)
    }
}
