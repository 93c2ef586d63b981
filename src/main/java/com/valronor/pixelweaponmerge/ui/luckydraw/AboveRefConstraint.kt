/*
 * Constraint block for ConstraintLayout's constrainAs that centres an item horizontally in the
 * parent.
 */
package com.valronor.pixelweaponmerge.ui.luckydraw

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class AboveRefConstraint(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.centerHorizontallyTo(constrainAs.parent)
        // The top is tied to the reference's top, not its bottom, with a -10dp margin, so the two
        // items overlap instead of stacking.
        constrainAs.top.linkTo(reference.top, margin = -(10.dp))
    }
}
