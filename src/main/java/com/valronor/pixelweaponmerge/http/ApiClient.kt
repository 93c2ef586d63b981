/*
 * Builds the Retrofit service o9 on demand and caches it together with the URL it used. api()
 * compares the current property value with that URL and rebuilds only when it has changed, so
 * changing the property redirects later calls. Every service built shares one OkHttpClient. The
 * converter factory sends every request and response body through JsonHelper's Gson, whatever its
 * type.
 */
package com.valronor.pixelweaponmerge.http

import androidx.core.JsonBodyConverter
import androidx.core.JsonHelper
import androidx.core.o9
import com.google.gson.reflect.TypeToken
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * The one Retrofit of the app. Its base URL is the system property [SERVER_PROPERTY], read again on each use, so
 * a server started later (the stand-in) is reached; bodies go both ways as JSON through JsonHelper's Gson.
 */
object ApiClient {
    const val SERVER_PROPERTY = "pixelweaponmerge.server"
    const val DEFAULT_SERVER = "http://127.0.0.1:8080/"

    private val client by lazy { OkHttpClient() }
    private var built: Pair<String, o9>? = null

    /**
     * Synchronized so the read, compare and replace of built happen as one step, and two threads
     * that see a new URL do not both build and overwrite the cache.
     */
    @Synchronized
    fun api(): o9 {
        val url = System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER)
        built?.let { if (it.first == url) return it.second }
        // Retrofit rejects a base URL whose path does not end in a slash, so any value set in the
        // property must end with one too.
        return Retrofit.Builder().baseUrl(url).client(client).addConverterFactory(JsonConverterFactory).build()
            .create(o9::class.java).also { built = url to it }
    }

    private object JsonConverterFactory : Converter.Factory() {
        override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> =
            JsonHelper.INSTANCE.getGson().let { JsonBodyConverter(it, it.getAdapter(TypeToken.get(type))) }

        override fun requestBodyConverter(
            type: Type, parameterAnnotations: Array<out Annotation>, methodAnnotations: Array<out Annotation>, retrofit: Retrofit
        ): Converter<*, RequestBody> =
            Converter<Any, RequestBody> { JsonHelper.INSTANCE.toJson(it).toRequestBody("application/json; charset=UTF-8".toMediaType()) }
    }
}
