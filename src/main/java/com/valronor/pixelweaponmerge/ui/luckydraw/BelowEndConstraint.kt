/*
 * Constraint block that places an item just above a reference and near the parent's end edge.
 */
package com.valronor.pixelweaponmerge.ui.luckydraw

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BelowEndConstraint(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        // Linking the bottom to the reference's top leaves a 10dp gap above the reference.
        constrainAs.bottom.linkTo(reference.top, margin = 10.dp)
        // The end edge sits 25dp in from the parent's end.
        constrainAs.end.linkTo(constrainAs.parent.end, margin = 25.dp)
    }
}
