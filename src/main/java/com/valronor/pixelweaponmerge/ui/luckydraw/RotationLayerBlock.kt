/*
 * graphicsLayer block that copies the animated value into rotationZ, so the layer turns about the
 * z axis as the Animatable runs.
 */
package com.valronor.pixelweaponmerge.ui.luckydraw

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Animatable
import androidx.compose.ui.graphics.GraphicsLayerScope

class RotationLayerBlock(
    private val rotation: Animatable<Float, AnimationVector1D>
) : (GraphicsLayerScope) -> Unit {

    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.rotationZ = rotation.value
    }
}
