/*
 * Renders AutoSizeStrokeText with a 50 dp start padding in a Robolectric Compose host. It then
 * checks that the text node's left edge sits exactly 50 dp from the root. If the modifier were
 * applied twice, the edge would be at 100 dp and the test would fail.
 */
package androidx.core

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AutoSizeStrokeTextTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun theCallersPaddingIsAppliedOnce() {
        rule.setContent { AutoSizeStrokeText("OK", Modifier.padding(start = 50.dp)) }
        assertEquals(50.dp, rule.onNodeWithText("OK").getUnclippedBoundsInRoot().left)
    }
}
