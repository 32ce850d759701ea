/*
 * Base for server calls: subclasses build the body in prepareRequest, write it in fillRequest and
 * turn the answer into a result in parseResponse.
 */
package com.ixrerex.core.network

import com.ixrerex.core.models.ApiCallDataModel
import ixrerex.core.ApiCallSettings
import ixrerex.core.ApiConfig
import java.io.OutputStream

/**
 * One call to the SDK's servers: its address, the body it sends and how it reads the answer.
 */
abstract class ApiCall(
    val apiCallSettings: ApiCallSettings,
    val apiCallDataModel: ApiCallDataModel
) {
    /**
     * Defaults to the shared base address unless a subclass overrides it.
     */
    open val uri: String
        get() = ApiConfig.baseUri

    /** Builds the body; returns its length in bytes. */
    @Throws(Exception::class)
    abstract fun prepareRequest(): Int

    abstract fun fillRequest(outputStream: OutputStream)

    /** Reads the server's answer. */
    @Throws(Exception::class)
    abstract fun parseResponse(response: String): Any
}
