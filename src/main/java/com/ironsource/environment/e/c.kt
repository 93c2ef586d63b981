/*
 * Creates one named background handler thread on first access. Main-thread posts take an optional
 * delay and can be cancelled, while background posts go through that thread's handler.
 */
package com.ironsource.environment.e

import android.os.Handler
import android.os.Looper

/**
 * Manages the application's threads: the UI thread (aka main thread)
 * and the Background thread.
 */
object c {
    @JvmField
    val b: Handler = Handler(Looper.getMainLooper())
    @JvmField
    val c: b

    init {
        val backgroundThread = com.ironsource.environment.e.b("background")
        backgroundThread.start()
        backgroundThread.a()
        c = backgroundThread
    }

    fun a(action: Runnable) {
        a(action, 0L)
    }

    @JvmStatic
    fun a(action: Runnable, delayMillis: Long = 0) {
        b.postDelayed(action, delayMillis)
    }

    @JvmStatic
    fun b(action: Runnable) {
        // Only removes runnables queued on the main-thread handler, not ones sent to the
        // background thread.
        b.removeCallbacks(action)
    }

    @JvmStatic
    fun b(action: Runnable, delayMillis: Long = 0) {
        c.a(action, delayMillis)
    }

    fun c(action: Runnable) {
        b(action, 0L)
    }
}
