/*
 * Base for ad holders that keeps readiness, a listener, the ad source, the last code or error, and
 * a retry counter. retry runs the caller's immediate retry for the first two failures. From the
 * third failure on, it hands the reset action to launchRetry, which runs it on the main thread
 * after ten minutes with the counter cleared. setReady and release cancel any pending delayed job
 * and zero the counter, so a success or a teardown stops the delayed reset.
 */
package androidx.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class AdController {

    private var ready = false
    private var listener: ((Int) -> Unit)? = null
    private var adFrom: String = ""
    private var errorCode: Int? = null
    private var retryCount = 0
    private var retryJob: Job? = null
    private val STATE_IDLE = 201
    private val STATE_LOADING = 202
    private val STATE_LOADED = 203
    private val STATE_FAILED = 204
    private var error: Any? = null

    fun launchRetry(action: () -> Unit) {
        if (retryJob == null) {
            // The coroutine is launched with Dispatchers.Main, so the action runs on the main
            // thread even though the scope is built on IO; while retryJob is non-null, another
            // call starts nothing.
            retryJob = CoroutineScope(Dispatchers.IO).launch(Dispatchers.Main, CoroutineStart.LAZY) {
                // wait ten minutes, then reset the retry counter
                delay(600000L)
                retryCount = 0
                action.invoke()
            }.apply {
                start()
            }
        }
    }

    fun cancelRetryJob() {
        retryJob?.let {
            it.cancel()
            retryJob = null
        }
    }

    /**
     * Zeroes the counter and cancels the delayed job whichever value is passed.
     */
    open fun setReady(value: kotlin.Boolean) {
        retryCount = 0
        cancelRetryJob()
        this.ready = value
    }

    open fun setAdFrom(from: String) {
        this.adFrom = from
    }

    fun getStateLoaded(): Int {
        return STATE_LOADED
    }

    fun getStateFailed(): Int {
        return STATE_FAILED
    }

    fun getListener(): ((Int) -> Unit)? {
        return listener
    }

    open fun isReady(): kotlin.Boolean {
        return ready
    }

    /**
     * Leaves adFrom, error and ready unchanged.
     */
    open fun clear() {
        if (listener != null) {
            listener = null
        }
        if (errorCode != null) {
            errorCode = null
        }
    }

    open fun onSuccess(errorCode: Int, adFrom: String) {
        this.errorCode = errorCode
        this.adFrom = adFrom
    }

    open fun getErrorCode(): Int? {
        return errorCode
    }

    open fun onError2(error: Any, adFrom: String) {
        this.error = error
        this.adFrom = adFrom
    }

    /**
     * Example: the first and second calls reach counts 1 and 2 and run isRetry at once; the third
     * reaches 3 and schedules reset instead.
     */
    fun retry(isRetry: () -> Unit, reset: () -> Unit) {
        retryCount++
        if (retryCount < 3) {
            cancelRetryJob()
            return isRetry.invoke()
        }
        launchRetry {
            reset.invoke()
        }
    }

    fun getStateLoading(): Int {
        return STATE_LOADING
    }

    fun getStateIdle(): Int {
        return STATE_IDLE
    }

    open fun setListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    /** Drops the listener and the last code, and any pending delayed retry. */
    open fun release() {
        clear()
        setReady(false)
    }

    open fun getAdFrom(): String {
        return adFrom
    }

    companion object
}
