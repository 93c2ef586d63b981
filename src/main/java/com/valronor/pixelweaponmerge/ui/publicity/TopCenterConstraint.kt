/*
 * Places a constrained composable in the horizontal centre of its parent, with a vertical bias of
 * 0.12 that puts it near the top.
 */
package com.valronor.pixelweaponmerge.ui.publicity

import androidx.constraintlayout.compose.ConstrainScope

object TopCenterConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.centerHorizontallyTo(constrainScope.parent)
        constrainScope.centerVerticallyTo(constrainScope.parent, 0.12f)
    }
}
