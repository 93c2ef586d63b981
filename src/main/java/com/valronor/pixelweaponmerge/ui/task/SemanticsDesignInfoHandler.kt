// Measurer and designInfoProvider are internal to constraintlayout-compose.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.valronor.pixelweaponmerge.ui.task

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

/**
 * 把 ConstraintLayout 的 Measurer 作为设计信息写入语义属性。
 */
@Suppress("unused")
class SemanticsDesignInfoHandler(private val measurer: Measurer) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Matches the block type of Modifier.semantics; when run, it stores the given Measurer as the
     * node's designInfoProvider, returns Unit and has no other effect.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = measurer
    }
}
