package com.valronor.pixelweaponmerge.ui.task

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.rememberConstraintLayoutMeasurePolicy
import androidx.core.i42
import androidx.core.ym
import androidx.core.clickableNoIndication
import androidx.core.EmptyCallback

/**
 * 弹窗的动画内容：半透明遮罩上铺满的 ConstraintLayout。
 */
class AnimatedDialogContent(
    private val code: Int?,
    private val claimModel: TaskViewModel,
    private val item: i42,
    private val closeModel: TaskViewModel,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(animatedScope: AnimatedVisibilityScope) {
        // The overlay's click goes to EmptyCallback, not to a handler on claimModel or closeModel.
        Column(
            modifier = Modifier.background(SolidColor(ym.c()), alpha = 0.9f).clickableNoIndication(onClick = EmptyCallback)
        ) {
            // Measurer, scope and the state are remembered, so the policy and the content share
            // them across recompositions.
            val measurer = remember { Measurer() }
            val scope = remember { ConstraintLayoutScope() }
            // The measure policy observes this Boolean state; onHelpersChanged changes it to
            // request a remeasure.
            val helpersHashCode = remember { mutableStateOf(false) }
            val (measurePolicy, onHelpersChanged) = rememberConstraintLayoutMeasurePolicy(
                0x101,
                scope,
                helpersHashCode,
                measurer
            )
            // TaskRowContent fills the same scope and measurer that the measure policy reads, so
            // they must stay paired.
            MultiMeasureLayout(
                modifier = Modifier
                    .fillMaxSize()
                    .semantics(properties = SemanticsDesignInfoHandler(measurer = measurer)),
                content = TaskRowContent(
                    scope = scope,
                    onHelpersChanged = onHelpersChanged,
                    code = code,
                    animatedScope = animatedScope,
                    claimModel = claimModel,
                    item = item,
                    closeModel = closeModel
                ),
                measurePolicy = measurePolicy
            )
        }
    }
}
