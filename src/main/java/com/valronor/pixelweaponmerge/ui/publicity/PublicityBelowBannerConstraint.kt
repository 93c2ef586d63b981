/*
 * Constraint block that centres an element horizontally in its parent and places the element's top
 * edge 25 dp below the reference's bottom edge.
 */
package com.valronor.pixelweaponmerge.ui.publicity

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class PublicityBelowBannerConstraint(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.centerHorizontallyTo(scope.parent)
        // The margin is the gap below the reference, so raising it moves the element further down.
        scope.top.linkTo(reference.bottom, margin = 25.dp)
    }
}
