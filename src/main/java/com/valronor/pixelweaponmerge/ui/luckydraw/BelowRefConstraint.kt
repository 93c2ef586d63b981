/*
 * Constraint block that centres an item horizontally in the parent.
 */
package com.valronor.pixelweaponmerge.ui.luckydraw

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BelowRefConstraint(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.centerHorizontallyTo(constrainAs.parent)
        // Linking the bottom to the reference's top stacks the item above it with a 20dp gap.
        constrainAs.bottom.linkTo(reference.top, margin = 20.dp)
    }
}
