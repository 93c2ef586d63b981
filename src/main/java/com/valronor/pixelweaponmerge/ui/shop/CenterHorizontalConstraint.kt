/*
 * Constraint block that centers a composable horizontally in its parent and puts its top 20.dp
 * below the parent's top.
 */
package com.valronor.pixelweaponmerge.ui.shop

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object CenterHorizontalConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.centerHorizontallyTo(scope.parent)
        scope.top.linkTo(scope.parent.top, margin = 20.dp)
    }
}
