package com.valronor.pixelweaponmerge.ui.activation

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Constraint lambda that positions the component to be horizontally and vertically centered within its parent layout.
 */
internal object CenterInParentConstraint : Function1<ConstrainScope, Unit> {
    /**
     * Applies horizontal and vertical centering constraints to the provided [ConstrainScope].
     *
     * @param scope The [ConstrainScope] to apply the constraints to.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            // Both axes are centered on the parent, so no sibling reference affects where this
            // component lands.
            centerHorizontallyTo(parent)
            centerVerticallyTo(parent)
        }
    }
}
