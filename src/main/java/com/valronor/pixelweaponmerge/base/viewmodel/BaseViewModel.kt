/*
 * Four public forms with different hook names all go through send, which runs one coroutine per
 * request in viewModelScope, so pending requests are cancelled along with the view model. Only the
 * game form deduplicates, using singles. The global form can also show a toast, and h just
 * forwards to launch. Within each request, exactly one of the success and failure handlers runs.
 */
package com.valronor.pixelweaponmerge.base.viewmodel

import android.content.Context
import android.widget.Toast
import androidx.core.JsonHelper
import androidx.core.o9
import androidx.core.p9
import androidx.core.q00
import androidx.core.td
import androidx.core.to1
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valronor.pixelweaponmerge.http.ApiClient
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.io.IOException

/**
 * Server calls of the view models. Each form builds the params with to1, sends their JSON (nulls dropped) with
 * its sign q00.a(json, q00.b()), calls the server in viewModelScope and hands the unwrapped answer to the
 * success handler, or a p9 to the failure handler: code -100 when the server gave no answer, the HTTP status
 * when it answered with an error status, else the server's own code.
 */
abstract class BaseViewModel : ViewModel() {
    /**
     * Keyed by the lambda's class, so each lambda in the source counts as one call site, whatever
     * values it captures. Entries are overwritten but never removed.
     */
    private val singles = HashMap<Class<*>, Job>()

    /** The global view model's form; isToast also shows the failure's message. showLoading is not read. */
    fun <T> launchRequest(
        request: to1.() -> td = { b() },
        call: suspend (o9, String, Map<String, Any>) -> T,
        onSuccess: suspend (T) -> Unit = {},
        onFailure: suspend (p9) -> Unit = {},
        showLoading: Boolean = true,
        isToast: Boolean = false,
    ): Job = send(request, call, onSuccess) {
        // The toast shows before onFailure runs, and only when the message is non-empty.
        if (isToast) toast(it.a())
        onFailure(it)
    }

    /**
     * The game view model's form: doRequest runs first, apiError builds the params and errorHandle makes the
     * call. A single request is not started again while the same call is still running.
     */
    fun <T> launchRequest(
        doRequest: () -> Unit = {},
        doOnSuccess: suspend (T) -> Unit = {},
        doOnError: suspend (p9) -> Unit = {},
        single: Boolean = true,
        apiError: to1.() -> td = { b() },
        errorHandle: suspend (o9, String, Map<String, Any>) -> T,
    ): Job? {
        // A finished or cancelled job no longer blocks, so a repeat may start once the earlier
        // call ends. A skipped request returns null, and doRequest does not run.
        if (single && singles[errorHandle.javaClass]?.isActive == true) return null
        doRequest()
        // The job is recorded only for single calls, so non-single calls never block later ones.
        return send(apiError, errorHandle, doOnSuccess, doOnError).also { if (single) singles[errorHandle.javaClass] = it }
    }

    /** The dialog view models' form. */
    fun <T> launch(
        onStart: () -> Unit = {},
        onSuccess: suspend (T) -> Unit = {},
        onError: suspend (p9) -> Unit = {},
        paramsBlock: to1.() -> td = { b() },
        requestBlock: suspend (o9, String, Map<String, Any>) -> T,
    ): Job {
        onStart()
        return send(paramsBlock, requestBlock, onSuccess, onError)
    }

    /** The building view model's form. */
    fun <T> h(
        loading: () -> Unit = {},
        success: suspend (T) -> Unit = {},
        error: suspend (p9) -> Unit = {},
        requestBlock: to1.() -> td = { b() },
        fetch: suspend (o9, String, Map<String, Any>) -> T,
    ): Job = launch(loading, success, error, requestBlock, fetch)

    private fun <T> send(
        params: to1.() -> td,
        call: suspend (o9, String, Map<String, Any>) -> T,
        onSuccess: suspend (T) -> Unit,
        onFailure: suspend (p9) -> Unit,
    ): Job = viewModelScope.launch {
        val result = try {
            // Because this sits inside try, a failure while building or serialising the params, or
            // params that do not serialise to a JSON object, also reaches onFailure.
            val body = JsonHelper.INSTANCE.getGson().toJsonTree(to1.params()).asJsonObject
            call(ApiClient.api(), q00.a(body.toString(), q00.b()), body.asMap())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            onFailure(
                when (e) {
                    is p9 -> e
                    is HttpException -> p9(e.message(), e.code())
                    is IOException -> p9(e.message, -100)
                    else -> p9(e.message, null)
                }
            )
            return@launch
        }
        // This sits outside the try, so an exception from onSuccess is not turned into an
        // onFailure call.
        onSuccess(result)
    }

    /**
     * Runs inside the send coroutine, which viewModelScope starts on the main thread.
     */
    private fun toast(message: String?) {
        // The application, without a Context in the view model: ActivityThread.currentApplication().
        val app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context?
        if (app != null && !message.isNullOrEmpty()) Toast.makeText(app, message, Toast.LENGTH_SHORT).show()
    }
}
