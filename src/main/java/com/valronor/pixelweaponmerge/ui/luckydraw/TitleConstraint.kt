/*
 * Constraint block that spans an element across a reference's width, inset 20dp on each side, and
 * centres it vertically on that reference.
 */
package com.valronor.pixelweaponmerge.ui.luckydraw

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class TitleConstraint(private val reference: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(targetConstraints: ConstrainScope) {
        applyConstraints(targetConstraints)
    }

    private fun applyConstraints(targetConstraints: ConstrainScope) {
        targetConstraints.apply {
            linkTo(
                start = reference.start,
                end = reference.end,
                startMargin = 20.dp,
                endMargin = 20.dp,
            )
            // fillToConstraints sets the width to the space between the linked edges, so a 351dp
            // reference gives 351 − 40 = 311dp.
            width = Dimension.fillToConstraints
            centerVerticallyTo(reference)
        }
    }
}
