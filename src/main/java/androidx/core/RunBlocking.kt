/*
 * Runs a plain function on the calling thread between a BlockingContinuation's beginBlocking and
 * endBlocking, and returns the function's result unchanged. runBlockingSuspend first moves into
 * the given context with withContext. It then hands that coroutine's context, and with it that
 * coroutine's Job, to runBlocking.
 */
package androidx.core

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

fun runBlocking(context: CoroutineContext, block: Function0<Any?>): Any? {
    return runBlockingImpl(context, block)
}

fun runBlockingImpl(context: CoroutineContext, block: Function0<Any?>): Any? {
    return try {
        // context[Job] is null when the context holds no Job, as when EmptyCoroutineContext is
        // passed straight to runBlocking.
        val continuation = BlockingContinuation(context[Job])
        
        continuation.beginBlocking()
        // The finally block makes endBlocking run even when the block throws.
        try {
            block.invoke()
        } finally {
            continuation.endBlocking()
        }
    } catch (e: InterruptedException) {
        // An interrupt is rethrown as cancellation, with the original exception kept as the cause.
        throw CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e)
    }
}

suspend fun runBlockingSuspend(context: CoroutineContext = EmptyCoroutineContext, block: Function0<Any?>): Any? {
    return withContext(context) {
        // Use the coroutine's context
        runBlocking(this.coroutineContext, block)
    }
}
