/*
 * Implements a Fuel Client that carries out each Fuel request through OkHttp, so calls can pass
 * through the optional profiling interceptor. executeRequest builds a fresh OkHttpClient with
 * 20-second timeouts and maps the Fuel method, URL, body and headers onto an OkHttp request. It
 * executes the call synchronously, and handleData reads the whole reply into a string. That string
 * is wrapped in the in-memory FuelBody and returned as a Fuel Response.
 */
package com.velbetec.novilogger.httpprofiler

import com.github.kittinunf.fuel.core.Body
import com.github.kittinunf.fuel.core.Client
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Headers
import com.github.kittinunf.fuel.core.Method
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response

import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.TimeUnit

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * A null interceptor leaves the OkHttp chain without profiling; otherwise every call made through
 * this client is passed to it.
 */
class FuelOkHttpClient(private val interceptor: OkHttpProfilerInterceptor?) : Client {
    override fun executeRequest(request: Request): Response {
        val body: RequestBody =
            request.body.toByteArray().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        val okHttpClientBuilder = OkHttpClient.Builder()
        interceptor?.let {
            okHttpClientBuilder.addInterceptor(it)
        }
        okHttpClientBuilder
            .callTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .connectTimeout(20, TimeUnit.SECONDS)
        // The URL must parse as http or https; otherwise toHttpUrlOrNull gives null and the !!
        // throws a NullPointerException, which the IOException handler below does not catch.
        val urlBuilder = request.url.toString().toHttpUrlOrNull()!!.newBuilder()
        val okRequestBuilder = okhttp3.Request.Builder().url(urlBuilder.build())
        // Only POST, PUT and PATCH attach the body. All other methods are sent with none.
        if (request.method === Method.POST || request.method === Method.PUT || request.method === Method.PATCH) {
            okRequestBuilder.method(request.method.value, body)
        } else {
            okRequestBuilder.method(request.method.value, null)
        }

        // The client is built per call, so nothing such as a connection pool is kept between
        // requests.
        val client = okHttpClientBuilder.build()

        //adding headers
        for (key in request.headers.keys) {
            val value = request.headers.getValue(key)
            // All values of one header are joined with commas into a single line, so ["a", "b"]
            // becomes "a,b" and an empty list adds the header with an empty value.
            val itr = value.toMutableList()
            var headerValue = ""
            for ((index, v) in itr.withIndex()) {
                if (index != 0) {
                    headerValue += ","
                }
                headerValue += v
            }
            okRequestBuilder.addHeader(key, headerValue)
        }

        try {
            // use closes the OkHttp response once handleData has copied the body into a string, so
            // the returned Fuel Response does not hold the connection.
            return client.newCall(okRequestBuilder.build()).execute().use { handleData(it, request) }
        } catch (ex: IOException) {
            // The IOException is printed and rethrown wrapped in a FuelError with an empty default
            // Response for the URL, as Fuel's own client does, so the caller sees the call fail.
            try {
                throw FuelError.wrap(ex, Response(request.url))
            } catch (ex: FuelError) {
                ex.printStackTrace()
                throw ex
            }
        }
    }

    /**
     * A body that fails to read is printed and replaced by an empty string, so the status code and
     * headers are still returned.
     */
    private fun handleData(response: okhttp3.Response, request: Request): Response {
        var responseBody = ""
        try {
            responseBody = response.body!!.string()
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
        val body = FuelBody(responseBody)
        val responseBodyType = response.body
        val headers: Headers = Headers()
        headers.putAll(response.headers.toMultimap())
        return Response(
            url = request.url,
            statusCode = response.code,
            responseMessage = response.message,
            headers = headers,
            contentLength = responseBodyType?.contentLength() ?: 0,
            body = body
        )
    }

    /**
     * Holds the reply fully in memory; it always reports itself unconsumed and writeTo writes
     * nothing and returns 0.
     */
    private inner class FuelBody(responseBody: String) : Body {
        override fun isConsumed(): Boolean = false
        override fun toByteArray(): ByteArray = byteArray

        /**
         * The same stream object is returned each time, so it can be read through only once.
         */
        override fun toStream(): InputStream = inputStream
        /**
         * This counts string characters, which differs from the byte count when the text holds
         * multi-byte characters.
         */
        override val length: Long? = responseBody.length.toLong()

        override fun asString(contentType: String?): String = body
        override fun writeTo(outputStream: OutputStream): Long = 0
        override fun isEmpty(): Boolean = toByteArray().isEmpty()

        private val byteArray: ByteArray = responseBody.toByteArray()
        private val body: String = responseBody
        private val inputStream = ByteArrayInputStream(responseBody.toByteArray())
    }
}
