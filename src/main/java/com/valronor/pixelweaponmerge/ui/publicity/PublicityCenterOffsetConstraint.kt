/*
 * Constraint block that centres an element horizontally in its parent and sets its top edge 35 dp
 * below the reference's bottom edge.
 */
package com.valronor.pixelweaponmerge.ui.publicity

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class PublicityCenterOffsetConstraint(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.centerHorizontallyTo(scope.parent)
        // This matches the below-banner block except that the gap is 35 dp instead of 25 dp.
        scope.top.linkTo(reference.bottom, margin = 35.dp)
    }
}
