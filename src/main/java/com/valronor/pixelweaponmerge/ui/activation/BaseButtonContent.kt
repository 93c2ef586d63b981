package com.valronor.pixelweaponmerge.ui.activation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.valronor.pixelweaponmerge.R
import androidx.core.AutoSizeStrokeText
import androidx.core.LoadingUi

/**
 * Composable content for a base button that displays either a loading indicator or a title.
 *
 * If [isLoading] returns true, the loading indicator is displayed. Otherwise, the text
 * [R.string.back_1] is displayed centered at 16.sp, filling the available size.
 *
 * @param isLoading A lambda that provides the current loading state.
 */
@Composable
internal fun RowScope.BaseButtonContent(
    isLoading: () -> Boolean
) {
    // Invoke the lambda to determine if we should show the loading UI
    if (isLoading.invoke()) {
        // Only one branch is emitted per composition; the loading branch gets a plain Modifier
        // with no size applied.
        LoadingUi(Modifier)
    } else {
        // fillMaxSize gives the title the whole button area, so TextAlign.Center centers it across
        // that area rather than only its own width.
        AutoSizeStrokeText(
            text = stringResource(id = R.string.back_1),
            modifier = Modifier.fillMaxSize(),
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )
    }
}
