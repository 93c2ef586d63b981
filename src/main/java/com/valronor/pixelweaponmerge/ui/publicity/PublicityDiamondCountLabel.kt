/*
 * Composable row content that shows a diamond icon followed by the cost read from the publicity UI
 * state. In place of the number it can show a claimed message or a placeholder. It takes the
 * RowScope receiver of a surrounding row but never uses it.
 */
package com.valronor.pixelweaponmerge.ui.publicity

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.rh1
import androidx.core.te0
import com.valronor.pixelweaponmerge.R
import androidx.core.AutoSizeStrokeText

class PublicityDiamondCountLabel(
    private val viewModel: PublicityViewModel
) {
    @Composable
    operator fun invoke(receiver: RowScope) {
        te0.a(
            painterResource(R.drawable.diamond),
            Modifier
                .padding(end = 5.dp)
                .size(width = 17.dp, height = 16.dp)
        )
        val state = viewModel.uiState.value as rh1
        // A cost of 0 shows "---" even when c() is true. For any other cost, c() true shows the
        // claimed string and false shows the number, so e() = 50 gives "50".
        val cost = if (state.e() != 0) {
            if (state.c()) stringResource(R.string.ad_claimed) else state.e().toString()
        } else {
            "---"
        }
        AutoSizeStrokeText(cost, fontSize = 16.sp)
    }
}
