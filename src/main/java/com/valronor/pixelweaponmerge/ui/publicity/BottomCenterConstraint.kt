/*
 * Places a constrained composable in the horizontal centre of its parent, with a vertical bias of
 * 0.82 that puts it near the bottom.
 */
package com.valronor.pixelweaponmerge.ui.publicity

import androidx.constraintlayout.compose.ConstrainScope

object BottomCenterConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.centerHorizontallyTo(constrainScope.parent)
        constrainScope.centerVerticallyTo(constrainScope.parent, 0.82f)
    }
}
