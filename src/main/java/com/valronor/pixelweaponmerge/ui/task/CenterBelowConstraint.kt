/*
 * Centers an element, the confirm button in TaskRowContent, across the whole layout's width and
 * puts its top 20dp below the referenced container's bottom.
 */
package com.valronor.pixelweaponmerge.ui.task

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 按钮约束：水平居中于父布局，位于容器底部下方 20dp。
 */
@Suppress("unused")
class CenterBelowConstraint(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // Here parent is the ConstraintLayout itself, not the reference.
            centerHorizontallyTo(parent)
            top.linkTo(reference.bottom, margin = 20.dp)
        }
    }
}
