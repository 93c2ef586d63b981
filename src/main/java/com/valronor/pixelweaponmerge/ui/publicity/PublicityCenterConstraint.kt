/*
 * Constraint block that centres an element on the given reference on both axes, so the two centres
 * line up.
 */
package com.valronor.pixelweaponmerge.ui.publicity

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class PublicityCenterConstraint(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.centerTo(reference)
    }
}
