package com.valronor.pixelweaponmerge.ui.activation

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * A layout constraint that aligns a component's top to a specified reference and centers it horizontally in the parent.
 *
 * @param ref The [ConstrainedLayoutReference] to align the top of the component to.
 */
internal class TopAlignConstraint(
    private val ref: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {

    /**
     * Applies the constraints to the given [ConstrainScope].
     *
     * This function links the top of the scope to the top of the [ref] provided in the constructor
     * and centers the scope horizontally within its parent.
     *
     * @param scope The [ConstrainScope] to be configured with these constraints.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            centerHorizontallyTo(parent)
            // Links top to top with no margin, so both components start at the same height;
            // horizontal position comes from the parent, not from ref.
            top.linkTo(ref.top)
        }
    }
}
