/*
 * Unless the state disallows doubling or is loading, records a '#'-joined event string with the
 * current time, then calls n.c with DispatchGameAction as onDone.
 */
package androidx.core

import android.content.Context
import androidx.compose.runtime.State
import kotlin.random.Random

/**
 * 当 g() 为真且 e() 为假时：记录一条带当前时间戳的事件，再以 DispatchGameAction 为回调调用 n.c。
 */
internal class TrackEventAction(
    private val state: State<ag>,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        val currentState = state.value
        if (!currentState.canDouble || currentState.loading) return
        val nowMs = System.currentTimeMillis()
        ad2.c(
            q00.a("${dc2.c()}#$nowMs#-1#${Random.nextInt(1, 9)}#${Random.nextInt(0, 4)}", q00.b()),
            nowMs,
        )
        n.c(
            context,
            onDone = DispatchGameAction,
        )
    }
}
