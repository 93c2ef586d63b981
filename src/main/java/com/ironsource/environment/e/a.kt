/*
 * Creates two named handler threads on first access and sends runnables with zero delay to the
 * main thread, the first worker or the second worker. a() exposes the first worker's looper.
 */
package com.ironsource.environment.e

import android.os.Handler
import android.os.Looper

object a {
    @JvmField
    val b: Handler = Handler(Looper.getMainLooper())
    @JvmField
    val c: b
    @JvmField
    val d: b

    init {
        val backgroundThread = com.ironsource.environment.e.b("isadplayer-background")
        backgroundThread.start()
        // Needs the started thread's looper; without this step, posts to this thread are dropped.
        backgroundThread.a()
        c = backgroundThread
        val publisherThread = com.ironsource.environment.e.b("isadplayer-publisher-callbacks")
        publisherThread.start()
        publisherThread.a()
        d = publisherThread
    }

    @JvmStatic
    fun a(): Looper {
        return c.looper
    }

    fun a(action: Runnable) {
        b.postDelayed(action, 0L)
    }

    fun b(action: Runnable) {
        c.a(action, 0L)
    }

    fun c(action: Runnable) {
        d.a(action, 0L)
    }
}
