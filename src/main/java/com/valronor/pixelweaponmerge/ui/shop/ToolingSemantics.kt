// Measurer and designInfoProvider are internal to constraintlayout-compose.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.valronor.pixelweaponmerge.ui.shop

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Wraps a Measurer for use as a semantics block. Invoking it sets the measurer as the node's
 * designInfoProvider, which exposes its layout information to design tooling.
 */
class ToolingSemantics(private val measurer: Measurer) {
    operator fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = measurer
    }
}
