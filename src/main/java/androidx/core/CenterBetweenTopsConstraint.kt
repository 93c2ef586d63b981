/*
 * Centers an element horizontally in its parent and vertically midway between the tops of two
 * references.
 */
package androidx.core

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class CenterBetweenTopsConstraint(
    private val reference1: ConstrainedLayoutReference,
    private val reference2: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override operator fun invoke(scope: ConstrainScope): Unit {
        scope.centerHorizontallyTo(scope.parent)
        // Bias 0.5 splits the free space evenly above and below.
        scope.linkTo(reference1.top, reference2.top, bias = 0.5f)
    }
}
