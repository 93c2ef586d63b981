/*
 * Constraint block that puts a composable's end 18.dp in from one reference's end and its top 5.dp
 * below a second reference's top, which may differ.
 */
package com.valronor.pixelweaponmerge.ui.shop

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class EndAndTopConstraint(
    private val endReference: ConstrainedLayoutReference,
    private val topReference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(endReference.end, margin = 18.dp)
        scope.top.linkTo(topReference.top, margin = 5.dp)
    }

}
