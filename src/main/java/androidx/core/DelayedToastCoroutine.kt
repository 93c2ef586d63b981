package androidx.core

import android.content.Context
import kotlinx.coroutines.delay

/**
 * 延迟 600ms 后，若计数超过 10，则调用 n.a。
 */
internal suspend fun delayedToast(
    countInitial: Int,
    ctx: Context,
) {
    delay(600L)
    // The check runs after the delay but uses the count captured before it.
    if (countInitial > 10) {
        n.a(ctx)
    }
}
