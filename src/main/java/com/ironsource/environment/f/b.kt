package com.ironsource.environment.f

import com.ironsource.mediationsdk.m
import org.json.JSONException
import org.json.JSONObject

class b {
    @JvmField
    val tokenKeys: Array<String> = a.a()
    @JvmField
    val globalDataReader: m = m()

    /**
     * Reads global data for tokenKeys and rewrites its "md" entry before returning it.
     */
    @Throws(JSONException::class)
    fun a(): JSONObject {
        val globalData = m.a(tokenKeys)
        return a(globalData)
    }

    companion object {
        @JvmStatic
        @Throws(JSONException::class)
        fun a(globalData: JSONObject): JSONObject {
            val metadata: JSONObject? = com.ironsource.environment.c.b.a(globalData.optJSONObject("md"))
            // A null result leaves the original "md" value untouched.
            if (metadata != null) {
                globalData.put("md", metadata)
            }
            return globalData
        }
    }
}
