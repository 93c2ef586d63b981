/*
 * A handler thread that owns a handler bound to its own looper; tasks posted before a() has run
 * are discarded.
 */
package com.ironsource.environment.e

import android.os.Handler
import android.os.HandlerThread

class b(name: String) : HandlerThread(name) {
    @JvmField
    var b: Handler? = null

    fun a() {
        val looper = looper
        b = Handler(looper)
    }

    fun a(task: Runnable, delayMillis: Long) {
        val workerHandler = b
        if (workerHandler != null) {
            workerHandler.postDelayed(task, delayMillis)
        }
    }
}
