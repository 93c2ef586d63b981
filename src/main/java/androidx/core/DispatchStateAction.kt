/*
 * When invoked, this callback may call n.a, and then it always dispatches
 * ShowBuildingUpdate(false, level) to GameStore.
 */
package androidx.core

import android.content.Context
import androidx.compose.runtime.State
import com.valronor.pixelweaponmerge.ui.game.GameAction
import com.valronor.pixelweaponmerge.ui.game.GameStore

/**
 * 若 d() 为真、计数小于 10 且 kh.a(count) 为真，则调用 n.a；随后向 GameStore 派发 `UpgradeDismissed`。
 */
internal class DispatchStateAction(
    private val state: State<ag>,
    private val count: Int,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        if (state.value.claimed) {
            // The && operator short-circuits, so a count of 10 or more skips n.a without ever
            // calling kh.a.
            if (count < 10 && kh.a(count)) {
                n.a(context)
            }
        }
        // The level is read when the callback runs, not when it is built.
        GameStore.dispatch(
            GameAction.ShowBuildingUpdate(
                false,
                state.value.level,
            ),
        )
    }
}
