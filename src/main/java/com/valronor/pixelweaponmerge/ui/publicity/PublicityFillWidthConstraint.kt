/*
 * Constraint block that stretches an element between the reference's start and end edges and sets
 * its top edge 60 dp below the reference's top edge.
 */
package com.valronor.pixelweaponmerge.ui.publicity

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class PublicityFillWidthConstraint(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.linkTo(reference.start, reference.end)
        scope.top.linkTo(reference.top, margin = 60.dp)
        // fillToConstraints sizes the width to the full span between the two linked edges, not to
        // the content.
        scope.width = Dimension.fillToConstraints
    }
}
