/*
 * Shifts a graphics layer sideways by a Dp read from Compose state. The layer's own density
 * converts it, so 10.dp at density 2 gives 20 px.
 */
package com.valronor.pixelweaponmerge.ui.activation

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.Dp

/**
 * 按状态中的 Dp 值设置图层的 translationX
 *
 */
class TranslationXLayer(private val offset: State<Dp>) : (GraphicsLayerScope) -> Unit {

    override fun invoke(scope: GraphicsLayerScope) {
        scope.translationX = with(scope) { offset.value.toPx() }
    }
}
