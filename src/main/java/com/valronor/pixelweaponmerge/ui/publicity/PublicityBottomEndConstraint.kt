/*
 * Constraint block that sets an element above the reference, 20 dp clear of the reference's top
 * edge, with its end edge tied to the reference's end edge.
 */
package com.valronor.pixelweaponmerge.ui.publicity

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class PublicityBottomEndConstraint(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(reference.top, margin = 20.dp)
        // A margin of -5 dp offsets the end from the reference's end in the direction opposite to
        // a positive margin.
        scope.end.linkTo(reference.end, margin = (-5).dp)
    }
}
