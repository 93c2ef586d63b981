package androidx.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job

/** kotlinx.coroutines' withContext, under the name that RunBlockingKt calls it by. */
object CoroutineBuilders {
    suspend fun <T> withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.withContext(context, block)
}

/** The Job of a coroutine context, null when it has none. */
object ContinuationIntercepts {
    fun job(context: CoroutineContext): Job? = context[Job]
}

/**
 * Between [beginBlocking] and [endBlocking], a cancellation of [job] interrupts the thread that
 * called [beginBlocking]; an interrupt that comes after the block is cleared by [endBlocking].
 */
class BlockingContinuation(private val job: Job?) {
    private val thread = Thread.currentThread()
    private var blocking = false
    private var handle: DisposableHandle? = null

    @OptIn(InternalCoroutinesApi::class)
    fun beginBlocking() {
        synchronized(this) { blocking = true }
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
