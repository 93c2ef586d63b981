package com.valronor.pixelweaponmerge.ui.shop

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.setDesignInfoProvider

/**
 * Attaches the measurer so design tooling can inspect this layout's constraints.
 */
class ToolingSemantics(private val measurer: Measurer) {
    operator fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.setDesignInfoProvider(measurer)
    }
}
