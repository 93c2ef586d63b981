/*
 * Places an element, the close icon in TaskRowContent, at the referenced container's top-right
 * corner, with its bottom 5dp above the container's top and its end 5dp inside the container's
 * end.
 */
package com.valronor.pixelweaponmerge.ui.task

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 关闭按钮约束：底部贴在容器顶部之上 5dp，右侧与容器右侧对齐并留 5dp。
 */
@Suppress("unused")
class BottomEndConstraint(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // This local shadows the scope's own parent, so both links below target the container
            // reference rather than the layout.
            val parent = reference
            bottom.linkTo(parent.top, margin = 5.dp)
            end.linkTo(parent.end, margin = 5.dp)
        }
    }
}
