package androidx.core

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valronor.pixelweaponmerge.R
import com.valronor.pixelweaponmerge.base.compose.window.AndroidDialog
import com.valronor.pixelweaponmerge.ui.game.GameAction
import com.valronor.pixelweaponmerge.ui.game.GameStore

/**
 * The level-up reward dialog: asks the server for the new level's reward and shows it (gold and
 * diamonds), "X2" after a rewarded ad, and "OK". A request that failed with -100 or 502 shows the
 * retry dialog, whose button sends it again.
 */
@Composable
fun LevelUpDialog(state: State<ag> = GameStore.viewModel().levelUpState) {
    val context = LocalContext.current
    val level = state.value.level
    LaunchedEffect(level) {
        if (state.value.bean == null && !state.value.claimed) GameStore.dispatch(GameAction.LevelUpReward(level))
    }
    val close = remember(level) { DispatchStateAction(state, level, context) }
    AndroidDialog(onDismissRequest = close) {
        Column(
            Modifier.fillMaxSize().background(ym.c().copy(alpha = 0.9f)),
            Arrangement.Center,
            Alignment.CenterHorizontally
        ) {
            AutoSizeStrokeText(stringResource(R.string.game_unlock_level, level), fontSize = 24.sp)
            Spacer(Modifier.height(20.dp))
            AnimatedVisibility(visible = state.value.bean != null) {
                with(RewardRowContent(state)) { Content() }
            }
            Spacer(Modifier.height(20.dp))
            if (state.value.canDouble && state.value.bean != null) {
                BaseButton(longerShadow = true, onClick = remember(level) { TrackEventAction(state, context) }) {
                    with(ButtonContent(state)) { Content() }
                }
            }
            AutoSizeStrokeText("OK", Modifier.padding(20.dp).clickableScale(onClick = close))
            val failed = state.value.errorSource
            if (failed != 0 && (state.value.errorCode == -100 || state.value.errorCode == 502)) {
                AutoSizeStrokeText(stringResource(R.string.retry_content))
                BaseButton(
                    onClick = {
                        GameStore.dispatch(if (failed == 1) GameAction.LevelUpReward(level) else GameAction.CloseAction.INSTANCE)
                    },
                    content = uo.a()
                )
            }
        }
    }
}
