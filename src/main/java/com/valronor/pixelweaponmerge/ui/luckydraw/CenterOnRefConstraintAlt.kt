/*
 * Works the same as CenterOnRefConstraint: it centres an item on the given reference on both axes,
 * with no margin or bias.
 */
package com.valronor.pixelweaponmerge.ui.luckydraw

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class CenterOnRefConstraintAlt(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.centerTo(reference)
    }
}
