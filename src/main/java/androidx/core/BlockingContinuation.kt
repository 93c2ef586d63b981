/*
 * Turns a Job's cancellation into an interrupt of one thread during a blocking section. The two
 * calls must be paired, and they must be made on the thread that built the object.
 */
package androidx.core

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job

/**
 * Between [beginBlocking] and [endBlocking], a cancellation of [job] interrupts the thread that
 * called [beginBlocking]; an interrupt that comes after the block is cleared by [endBlocking].
 */
class BlockingContinuation(private val job: Job?) {
    /**
     * The thread is captured at construction, so the constructing thread is the only one this
     * object ever interrupts.
     */
    private val thread = Thread.currentThread()
    private var blocking = false
    private var handle: DisposableHandle? = null

    @OptIn(InternalCoroutinesApi::class)
    fun beginBlocking() {
        synchronized(this) { blocking = true }
        // blocking is set before the handler is registered. With invokeImmediately, a job that is
        // already cancelling therefore interrupts the thread at once. A null job registers
        // nothing.
        handle = job?.invokeOnCompletion(onCancelling = true, invokeImmediately = true) {
            synchronized(this) { if (blocking) thread.interrupt() }
        }
    }

    fun endBlocking() {
        synchronized(this) { blocking = false }
        handle?.dispose()
        Thread.interrupted()
    }
}
