/*
 * Centers an element horizontally in its parent and vertically between two reference bottoms,
 * nearer the upper one.
 */
package androidx.core

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class AlignBottomsConstraint(private val upRef: ConstrainedLayoutReference, private val downRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override operator fun invoke(scope: ConstrainScope): Unit {
        scope.centerHorizontallyTo(scope.parent)
        // Bias 0.3 puts 30 of 100dp free space above the element.
        scope.linkTo(upRef.bottom, downRef.bottom, bias = 0.3f)
    }
}
