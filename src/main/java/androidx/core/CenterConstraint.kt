/*
 * Stateless singleton constraint lambda that centers an element in its parent on both axes,
 * through a ConstrainScope extension.
 */
package androidx.core

import androidx.constraintlayout.compose.ConstrainScope

object CenterConstraint : (ConstrainScope) -> Unit {

    fun ConstrainScope.applyCenterConstraints(): Unit {
        centerHorizontallyTo(parent)
        centerVerticallyTo(parent)
    }

    override operator fun invoke(constraintScope: ConstrainScope): Unit = constraintScope.applyCenterConstraints()
}
