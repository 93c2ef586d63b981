/*
 * Constraint block that centres an element horizontally in the parent and places it vertically
 * between a reference's bottom and the parent's bottom.
 */
package com.valronor.pixelweaponmerge.ui.luckydraw

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BottomCenterConstraint(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(targetConstraints: ConstrainScope) {
        applyConstraints(targetConstraints)
    }
    private fun applyConstraints(targetConstraints: ConstrainScope) {
        targetConstraints.apply {
            centerHorizontallyTo(parent)
            // Bias 0.4 gives 40% of the free vertical space to the gap above, so 100dp of slack
            // puts the element 40dp below the reference.
            linkTo(
                top = reference.bottom,
                bottom = parent.bottom,
                bias = 0.4f,
            )
        }
    }
}
