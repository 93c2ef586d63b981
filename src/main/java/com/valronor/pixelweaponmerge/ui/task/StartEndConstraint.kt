/*
 * Stretches an element, the title in TaskRowContent, between the referenced container's start and
 * end less 20dp on each side, and centers it vertically on that container.
 */
package com.valronor.pixelweaponmerge.ui.task

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * 标题约束：在容器左右之间铺满（两侧各留 20dp），并与容器垂直居中。
 */
@Suppress("unused")
class StartEndConstraint(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            linkTo(reference.start, reference.end, startMargin = 20.dp, endMargin = 20.dp)
            // Without fillToConstraints the width would wrap its content and the links would only
            // center it; with it, a 305dp container gives 305 − 20 − 20 = 265dp.
            width = Dimension.fillToConstraints
            centerVerticallyTo(reference)
        }
    }
}
