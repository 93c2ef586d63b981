/*
 * Constraint block that centres an element horizontally in its parent and keeps its bottom edge 30
 * dp above the reference's top edge.
 */
package com.valronor.pixelweaponmerge.ui.publicity

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class PublicityCenterBelowConstraint(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.centerHorizontallyTo(scope.parent)
        // Linking the bottom edge to the reference's top edge places the element above the
        // reference, not below it.
        scope.bottom.linkTo(reference.top, margin = 30.dp)
    }
}
