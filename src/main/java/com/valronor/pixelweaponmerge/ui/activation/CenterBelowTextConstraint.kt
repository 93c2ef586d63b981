package com.valronor.pixelweaponmerge.ui.activation

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * A constraint block that positions a target component centered horizontally
 * and below a specific reference.
 *
 * @param textRef The reference used as the vertical anchor.
 */
internal class CenterBelowTextConstraint(
    private val textRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {

    /**
     * Applies layout constraints to the given [ConstrainScope].
     *
     * Centers the scope horizontally within its parent and sets its top constraint
     * 25.dp below the bottom of the [textRef].
     *
     * @param scope The [ConstrainScope] to be configured.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            centerHorizontallyTo(parent)
            // The 25.dp gap is measured from textRef's bottom edge, so the component moves down
            // with textRef; horizontal position comes from the parent alone.
            top.linkTo(textRef.bottom, margin = 25.dp)
        }
    }
}
