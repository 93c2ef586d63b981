package com.valronor.pixelweaponmerge.ui.activation

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * A layout constraint that positions a component above a specific reference and aligns its end to another reference.
 *
 * @param belowRef The reference whose top the bottom of the component is linked to.
 * @param endRef The reference to anchor the end of the component to.
 */
internal class BelowAndEndAlignConstraint(
    private val belowRef: ConstrainedLayoutReference,
    private val endRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {

    /**
     * Applies the constraints to the provided [ConstrainScope].
     *
     * Links the scope's bottom to the [belowRef]'s top with a 20.dp margin,
     * and its end to the [endRef]'s end with a -3.dp margin.
     *
     * @param scope The scope to be constrained.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            // The bottom links to belowRef's top, so the component sits above belowRef with a
            // 20.dp gap.
            bottom.linkTo(belowRef.top, margin = 20.dp)
            // The negative margin lets the end extend 3.dp past endRef's end; no centering is
            // applied, so this link alone sets the horizontal position.
            end.linkTo(endRef.end, margin = (-3).dp)
        }
    }
}
