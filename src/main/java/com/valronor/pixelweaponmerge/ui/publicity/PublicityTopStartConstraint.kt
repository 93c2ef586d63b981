/*
 * Constraint block that places an element inside the reference's top-start corner, 30 dp from its
 * top edge and 80 dp from its start edge.
 */
package com.valronor.pixelweaponmerge.ui.publicity

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class PublicityTopStartConstraint(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(reference.top, margin = 30.dp)
        scope.start.linkTo(reference.start, margin = 80.dp)
    }
}
