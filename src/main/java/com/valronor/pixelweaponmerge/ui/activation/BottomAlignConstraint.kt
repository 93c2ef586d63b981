package com.valronor.pixelweaponmerge.ui.activation

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * A layout constraint that centers a component horizontally and links its bottom to a reference's bottom.
 *
 * @param ref The reference component to align the bottom with.
 */
internal class BottomAlignConstraint(
    private val ref: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {

    /**
     * Applies the constraints to the provided scope.
     *
     * The component is centered horizontally within the parent and its bottom
     * edge is linked to the [ref]'s bottom with a 55.dp margin.
     *
     * @param scope The scope to be constrained.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            centerHorizontallyTo(parent)
            // A positive margin on a bottom-to-bottom link puts the component's bottom 55.dp above
            // ref's bottom rather than flush with it.
            bottom.linkTo(ref.bottom, margin = 55.dp)
        }
    }
}
