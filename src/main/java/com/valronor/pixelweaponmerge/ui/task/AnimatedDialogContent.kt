/*
 * Draws the task dialog as a composable that takes an AnimatedVisibilityScope, so it fits wherever
 * such content is expected. A Column tinted with ym.c() at 0.9 alpha covers the screen and takes
 * taps. Inside it, a full-size ConstraintLayout hands its own scope, the caller's animation scope,
 * the code, the item and both view models to TaskRowContent.
 */
package com.valronor.pixelweaponmerge.ui.task

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.constraintlayout.compose.ConstraintLayout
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
    /**
     * The animatedScope passed here reaches TaskRowContent, which uses it to animate the title and
     * button as they enter and exit.
     */
    @Composable
    override fun invoke(animatedScope: AnimatedVisibilityScope) {
        // The overlay's click goes to EmptyCallback, not to a handler on claimModel or closeModel.
        Column(
            modifier = Modifier.background(SolidColor(ym.c()), alpha = 0.9f).clickableNoIndication(onClick = EmptyCallback)
        ) {
            // TaskRowContent fills the ConstraintLayout's scope.
            ConstraintLayout(Modifier.fillMaxSize()) {
                // The new TaskRowContent is invoked at once with (), inside the layout's content
                // lambda, so its children join this ConstraintLayout; onHelpersChanged is an empty
                // lambda, so a helper change has no effect.
                TaskRowContent(
                    scope = this,
                    onHelpersChanged = {},
                    code = code,
                    animatedScope = animatedScope,
                    claimModel = claimModel,
                    item = item,
                    closeModel = closeModel
                )()
            }
        }
    }
}
