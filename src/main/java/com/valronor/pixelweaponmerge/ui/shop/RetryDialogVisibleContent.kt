package com.valronor.pixelweaponmerge.ui.shop

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.xu1
import androidx.core.ym
import androidx.core.clickableNoIndication

// Content of the retry dialog's AnimatedVisibility: a dimmed backdrop column hosting a ConstraintLayout.
class RetryDialogVisibleContent(
    private val count: Int?,
    private val model: ShopViewModel,
    private val controller: xu1,
    private val model1: ShopViewModel
) {
    @Composable
    fun Content(animatedVisibility: AnimatedVisibilityScope) {
        // The backdrop swallows clicks, so only the panel's buttons act.
        Column(Modifier.background(SolidColor(ym.c()), alpha = 0.9f).clickableNoIndication {}) {
            ConstraintLayout(Modifier.fillMaxSize()) {
                ShopDialogContent(this, 6, {}, 0, count, animatedVisibility, model, controller, model1).Content()
            }
        }
    }
}
