/*
 * Centers an element horizontally in its parent and anchors its bottom edge 20dp above the top of
 * a reference.
 */
package androidx.core

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class LinkBelowConstraint(
    private val topRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    fun ConstrainScope.applyLinkBelowConstraints(): Unit {
        centerHorizontallyTo(parent)
        // Linking bottom to topRef.top places this element above topRef.
        bottom.linkTo(topRef.top, 20.dp)
    }

    override operator fun invoke(constraintScope: ConstrainScope): Unit = constraintScope.applyLinkBelowConstraints()
}
