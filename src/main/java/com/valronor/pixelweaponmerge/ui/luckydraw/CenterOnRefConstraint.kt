/*
 * Constraint block that centres an item on a given reference both horizontally and vertically, for
 * use with constrainAs.
 */
package com.valronor.pixelweaponmerge.ui.luckydraw

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class CenterOnRefConstraint(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.centerTo(reference)
    }
}
