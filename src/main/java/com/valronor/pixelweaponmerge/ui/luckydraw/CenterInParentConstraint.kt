/*
 * Constraint block that centres an item in its parent on both axes; a bias of 0.5 leaves equal
 * space above and below.
 */
package com.valronor.pixelweaponmerge.ui.luckydraw

import androidx.constraintlayout.compose.ConstrainScope

object CenterInParentConstraint : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.centerHorizontallyTo(constrainAs.parent)
        constrainAs.centerVerticallyTo(constrainAs.parent, bias = 0.5f)
    }
}
