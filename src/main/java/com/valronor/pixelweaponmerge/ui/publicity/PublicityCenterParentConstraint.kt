/*
 * Stateless singleton constraint block that centres an element in its parent on both axes, with
 * one shared instance.
 */
package com.valronor.pixelweaponmerge.ui.publicity

import androidx.constraintlayout.compose.ConstrainScope

object PublicityCenterParentConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.centerHorizontallyTo(scope.parent)
        scope.centerVerticallyTo(scope.parent)
    }
}
