package com.valronor.pixelweaponmerge.ui.activation

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * A constraint that centers an element horizontally and positions it below a specific reference.
 *
 * @param ref The [ConstrainedLayoutReference] to which the top of the element should be linked.
 */
internal class BelowTitleConstraint(
    private val ref: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {

    /**
     * Applies the constraints to the provided [ConstrainScope].
     *
     * The element is centered horizontally within the parent and its top is linked to the
     * [ref]'s bottom with a 15.dp margin.
     *
     * @param scope The [ConstrainScope] to apply the constraints to.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            centerHorizontallyTo(parent)
            // The 15.dp gap is measured from ref's bottom edge, so a taller ref pushes this
            // element down; horizontal centering uses the parent, not ref.
            top.linkTo(ref.bottom, margin = 15.dp)
        }
    }
}
