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
    // The order of the branches sets priority: loading comes first, then the count, then the
    // maxCount/todayNum label.
    when {
        viewModel.loadingState.value.d() -> LoadingUi()
        viewModel.countState.value.d() -> {
            AutoSizeStrokeText(
                text = viewModel.countState.value.c().toString(),
                modifier = Modifier.fillMaxSize(),
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
        }
        else -> {
            // maxCount comes first, e.g. "5/2" for a maxCount of 5 and a todayNum of 2.
            val bean = viewModel.luckyDraw.value
            AutoSizeStrokeText(
                text = "${bean.maxCount}/${bean.todayNum}",
                modifier = Modifier.fillMaxSize(),
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}
