/*
 * Sends one asynchronous GET through a single shared OkHttpClient and reports the outcome through
 * RequestCallback. Both callback methods run on OkHttp's background thread, not on the caller's
 * thread.
 */
package com.ixravo.jisuanqi.api

import okhttp3.*
import okhttp3.HttpUrl.Companion.toHttpUrl
import java.io.IOException

object BaseOkhttp {
    interface RequestCallback {
        fun onSuccess(response: String)

        fun onFailure(msg: String, e: Exception)
    }

    private val client = OkHttpClient()

    fun getInstance() = this

    fun getAdConfig(url: String, params: Map<String, String>, callback: RequestCallback) {
        // Each map entry becomes an encoded query parameter, for example name=a&channel=official.
        // A url that cannot be parsed throws here, before any call is made.
        val httpUrl = url.toHttpUrl().newBuilder().apply { params.forEach { (k, v) -> addQueryParameter(k, v) } }
        client.newCall(Request.Builder().url(httpUrl.build()).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = callback.onFailure("$e", e)

            // Any status code, including error codes, arrives here as the body text.
            override fun onResponse(call: Call, response: Response) = callback.onSuccess(response.body!!.string())
        })
    }
}
