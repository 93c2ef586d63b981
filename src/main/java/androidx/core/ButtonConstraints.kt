/*
 * Constraint block for constrainAs that centers the element horizontally in the layout and puts
 * its bottom 60dp above the bottom of the reference it was built with.
 */
package androidx.core

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ButtonConstraints(val parent: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        constrainBottomToReference(constrainScope)
    }

    private fun constrainBottomToReference(constrainScope: ConstrainScope) {
        // constrainScope.parent is the layout itself, while the bottom link below uses the field
        // named parent.
        constrainScope.centerHorizontallyTo(constrainScope.parent)
        constrainScope.bottom.linkTo(parent.bottom, 60.dp)
    }
}
