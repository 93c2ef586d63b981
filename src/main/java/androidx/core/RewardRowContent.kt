/*
 * Shows two reward badges side by side, gold and then diamond, taken from the state's bean, inside
 * an AnimatedVisibility scope so the row can animate as it enters. Each badge is a 107x41dp row
 * painted with the same background resource. Each holds a te0.a call with a padded painter,
 * followed by an auto-sized stroked "+amount" label. A 9dp spacer keeps the two badges apart.
 */
package androidx.core

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class RewardRowContent(
    private val state: State<ag>,
) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        val currentState = state.value
        // bean is nullable, so when it is null both gold and diamond are null, and the string
        // templates below render "+null".
        val gold = currentState.bean?.gold
        val diamond = currentState.bean?.diamond
        // Applies the enter transition returned by y62.a() to this row while the enclosing
        // AnimatedVisibility shows it. The exit uses animateEnterExit's default.
        Row(
            modifier = Modifier.animateEnterExit(enter = y62.a()),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Row(
                modifier =
                    Modifier.size(107.dp, 41.dp).paintFullBounds(painterResource(2131231489)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                te0.a(
                    painter = painterResource(2131231527),
                    modifier =
                        Modifier
                            .padding(horizontal = 20.dp)
                            .size(20.dp),
                )
                // The modifier passed to te0.a spans 60dp: 20dp of size plus 20dp of padding on
                // each side. fillMaxWidth then leaves about 47dp of the 107dp badge for this
                // label.
                AutoSizeStrokeText(text = "+$gold", modifier = Modifier.fillMaxWidth(), fontSize = 16.sp)
            }
            Spacer(modifier = Modifier.width(9.dp))
            Row(
                modifier =
                    Modifier.size(107.dp, 41.dp).paintFullBounds(painterResource(2131231489)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                te0.a(
                    painter = painterResource(2131231518),
                    modifier =
                        Modifier
                            .padding(horizontal = 20.dp)
                            .size(18.dp, 19.dp),
                )
                // Here the painter modifier is 18x19dp, so the label gets about 49dp of width: 107
                // minus 58.
                AutoSizeStrokeText(text = "+$diamond", modifier = Modifier.fillMaxWidth(), fontSize = 16.sp)
            }
        }
    }
}
