/*
 * Gives ConstraintLayout a reusable placement as an object: centred vertically in the parent, with
 * its end edge 12.dp from the parent's end.
 */
package com.valronor.pixelweaponmerge.ui.activation

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * ConstraintLayout 辅助类：将组件垂直居中并距离右侧 12.dp
 *
 */
object CenterEndConstraint : (ConstrainScope) -> Unit {

    override fun invoke(ref: ConstrainScope) {
        ref.centerVerticallyTo(ref.parent)
        ref.end.linkTo(ref.parent.end, margin = 12.dp)
    }
}
