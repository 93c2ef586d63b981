package com.valronor.pixelweaponmerge.ui.shop

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.rememberConstraintLayoutMeasurePolicy
import androidx.core.xu1
import androidx.core.ym
import androidx.core.clickableNoIndication
import androidx.core.EmptyCallback

// Content of the retry dialog's AnimatedVisibility: a dimmed backdrop column hosting a ConstraintLayout.
class RetryDialogVisibleContent(
    private val count: Int?,
    private val model: ShopViewModel,
    private val controller: xu1,
    private val model1: ShopViewModel
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(
        AnimatedVisibility: AnimatedVisibilityScope,
        composer: Composer,
        i: Int
    ) {
        // Trace markers are emitted only while a system trace is recording; the start here must
        // pair with traceEventEnd at the bottom.
        if (isTraceInProgress()) {
            traceEventStart(-1566621458, i, -1, "com.valronor.pixelweaponmerge.ui.common.dialog.RetryDialog.<anonymous>.<anonymous> (RetryDialog.kt:50)")
        }
        // Every startReplaceableGroup in this method is closed by an endReplaceableGroup in
        // reverse order; adding or removing one unbalances the slot table.
        composer.startReplaceableGroup(976116886)
        val modifier = Modifier.background(SolidColor(ym.c()), alpha = 0.9f).clickableNoIndication(onClick = EmptyCallback)
        composer.startReplaceableGroup(-483455358)

        val measurePolicy =
            columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)

        composer.startReplaceableGroup(-1323940314)
        val current = composer.consume(LocalDensity)
        val current2 = composer.consume(LocalLayoutDirection)
        val current3 = composer.consume(LocalViewConfiguration)
        val constructor = ComposeUiNode.Constructor
        val materializer = materializerOf(modifier)
        // Layout nodes can only be emitted by a composer whose applier accepts them, so any other
        // composer fails here before a node is created.
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        // A new column node is created on first composition; on recomposition the node already at
        // this position is reused instead.
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        composer.disableReusing()
        val updater = Updater<ComposeUiNode>(composer)
        // Updater.set writes a property only when the node is new or the value differs from the
        // last one written.
        updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        updater.set(current, ComposeUiNode.SetDensity)
        updater.set(current2, ComposeUiNode.SetLayoutDirection)
        updater.set(
            current3,
            ComposeUiNode.SetViewConfiguration
        )
        composer.enableReusing()
        materializer(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)
        composer.startReplaceableGroup(-1163856341)
        val columnScope = ColumnScopeInstance
        composer.startReplaceableGroup(-1285820749)
        composer.endReplaceableGroup()
        val modifier1 = Modifier.fillMaxSize()
        composer.startReplaceableGroup(-270267587)
        // Each remember group creates its value once, when the slot still holds Composer.Empty,
        // and returns the same instance on every later recomposition.
        composer.startReplaceableGroup(-3687241)
        var rememberedValue3: Any? = composer.rememberedValue()
        if (rememberedValue3 == Composer.Empty) {
            rememberedValue3 = Measurer()
            composer.updateRememberedValue(rememberedValue3)
        }
        composer.endReplaceableGroup()
        val measurer = rememberedValue3 as Measurer
        composer.startReplaceableGroup(-3687241)
        var rememberedValue4: Any? = composer.rememberedValue()
        if (rememberedValue4 == Composer.Empty) {
            rememberedValue4 = ConstraintLayoutScope()
            composer.updateRememberedValue(rememberedValue4)
        }
        composer.endReplaceableGroup()
        val state = rememberedValue4 as ConstraintLayoutScope
        composer.startReplaceableGroup(-3687241)
        var rememberedValue5: Any? = composer.rememberedValue()
        if (rememberedValue5 == Composer.Empty) {
            rememberedValue5 = mutableStateOf(false)
            composer.updateRememberedValue(rememberedValue5)
        }
        composer.endReplaceableGroup()
        // The cast holds because this slot only ever stores the mutableStateOf(false) created just
        // above.
        @Suppress("UNCHECKED_CAST")
        val constraintLayoutMeasurePolicy = rememberConstraintLayoutMeasurePolicy(
            257,
            state,
            rememberedValue5 as MutableState<Boolean>,
            measurer,
            composer,
            4544
        )
        // The policy's first half measures the layout; the second half is handed to the content
        // lambda so both share the same constraint state.
        val measureOnly = constraintLayoutMeasurePolicy.first
        val context = constraintLayoutMeasurePolicy.second
        MultiMeasureLayout(
            modifier1.semantics(false, ToolingSemantics(measurer)),
            composableLambda(
                composer,
                -819894182,
                true,
                ShopDialogContent(
                    state,
                    6,
                    context,
                    0,
                    count,
                    AnimatedVisibility,
                    model,
                    controller,
                    model1
                )
            ),
            measureOnly,
            composer,
            48,
            0
        )
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        // endNode closes the column node opened by startReusableNode; the groups after it close
        // those opened before the node.
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
