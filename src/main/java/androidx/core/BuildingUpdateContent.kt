/*
 * Shows a building's upgrade result as a column: first a 51dp slot that holds a button only while
 * upgradeState's canDouble is true, then a tappable OK label. The instance is invoked inside an
 * AnimatedVisibility block and receives its scope, which both children use for animateEnterExit
 * with different y62.a arguments, 1500 and 2300. Because upgradeState.value is read during
 * composition, the column recomposes when the state changes. Clicks go to TrackEventAction for the
 * button and to DispatchStateAction for OK, and both are built from the same state and context.
 */
package androidx.core

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class BuildingUpdateContent(
    val buildingId: Int,
    val context: Context,
    val upgradeState: State<ag>
) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Keyed on Unit, the effect runs delayedToast once when the content enters composition,
        // recomposition does not restart it, and it is cancelled if the content leaves.
        LaunchedEffect(Unit) { delayedToast(buildingId, context) }
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The Box keeps its fixed 51dp height even when the button is absent, so the OK label
            // does not shift when canDouble changes.
            Box(
                modifier = with(scope) {
                    Modifier
                        .height(51.dp)
                        .animateEnterExit(enter = y62.a(1500))
                }
            ) {
                if (upgradeState.value.canDouble) {
                    BaseButton(
                        imageRes = 2131231504,
                        longerShadow = true,
                        onClick = TrackEventAction(upgradeState, context),
                        content = { with(ButtonContent(upgradeState)) { Content() } }
                    )
                }
            }
            // Padding comes before the click modifier, so the padded area is part of the tap target
            // as well. They sit on a box around the text.
            Box(
                with(scope) {
                    Modifier
                        .padding(top = 20.dp, bottom = 10.dp)
                        .clickableScale(onClick = DispatchStateAction(upgradeState, buildingId, context))
                        .animateEnterExit(enter = y62.a(2300))
                }
            ) {
                AutoSizeStrokeText("OK", fontSize = 21.sp)
            }
        }
    }
}
