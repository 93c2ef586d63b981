/*
 * Composable button label that shows a loading indicator while the view model is loading, and
 * otherwise the two draw counts from the items state as auto-sized text.
 */
package com.valronor.pixelweaponmerge.ui.luckydraw

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.core.AutoSizeStrokeText
import androidx.core.LoadingUi

@Composable
fun RowScope.ButtonLabelContent(viewModel: LuckyDrawViewModel) {
    // Loading comes first, then the maxCount/todayNum label.
    when {
        viewModel.loadingState.value.loading -> LoadingUi()
        else -> {
            val bean = viewModel.itemsState().value
            // maxCount comes first, so maxCount 5 and todayNum 2 read "5/2", and the text fills
            // the row slot.
            AutoSizeStrokeText(
                text = "${bean.maxCount}/${bean.todayNum}",
                modifier = Modifier.fillMaxSize(),
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}
