package androidx.core

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valronor.pixelweaponmerge.ui.game.GameStore

/** The tutorial hint: the text of the game's tutorial step; onShown runs once each step's text shows. */
object e72 {
    @Composable
    fun TutorialHint(modifier: Modifier, state: State<x80>, onShown: () -> Unit) {
        val step = state.value.tutorialStep
        // Keyed on the step, so onShown runs on first composition and again each time the step
        // changes, not on every recomposition. For example, staying on step 3 while other fields
        // of the state change does not run it again.
        LaunchedEffect(step) { onShown() }
        Text(GameStore.viewModel().getStepText(step), modifier.padding(24.dp), Color.White, 20.sp, textAlign = TextAlign.Center)
    }
}
