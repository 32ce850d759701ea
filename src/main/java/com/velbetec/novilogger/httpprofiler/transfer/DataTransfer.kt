/*
 * Receives the parts of one profiled HTTP call under that call's id, for an implementation to put
 * together.
 */
package com.velbetec.novilogger.httpprofiler.transfer

import okhttp3.Request
import okhttp3.Response

/**
 * Receives the parts of one profiled call, all under the call's id; the duration comes last.
 */
interface DataTransfer {
    fun sendRequest(id: String, request: Request)

    fun sendResponse(id: String, response: Response)

    fun sendException(id: String, exception: Exception)

    fun sendDuration(id: String, duration: Long)
}
