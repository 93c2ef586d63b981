/*
 * Constraint block that centres an element horizontally in the parent and pins its top 20dp below
 * the reference's bottom.
 */
package com.valronor.pixelweaponmerge.ui.luckydraw

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ContentConstraint(private val reference: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(targetConstraints: ConstrainScope) {
        applyConstraints(targetConstraints)
    }

    private fun applyConstraints(targetConstraints: ConstrainScope) {
        targetConstraints.apply {
            centerHorizontallyTo(parent)
            // Only the top is linked, so the element keeps its own height: a reference ending at
            // 300dp puts the top at 320dp.
            top.linkTo(
                anchor = reference.bottom,
                margin = 20.dp,
            )
        }
    }
}
