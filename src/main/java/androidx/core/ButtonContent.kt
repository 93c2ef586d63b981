/*
 * Renders the button row from observed state: while loading is set only LoadingUi appears;
 * otherwise te0.a gets a painter sized 21dp with 5dp end padding, followed by the fixed "X2"
 * label.
 */
package androidx.core

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class ButtonContent(
    private val state: State<ag>,
) {
    /**
     * state.value is read inside the composable, so the row recomposes and switches branches
     * whenever the State changes.
     */
    @Composable
    fun RowScope.Content() {
        // When e() is true only LoadingUi() is shown, and the icon and the X2 label are skipped.
        if (state.value.loading) {
            LoadingUi()
            return
        }

        te0.a(
            painter = painterResource(2131231527),
            modifier =
                Modifier
                    .padding(end = 5.dp)
                    .size(21.dp),
        )
        AutoSizeStrokeText(
            text = "X2",
            fontSize = 16.sp,
        )
    }
}
