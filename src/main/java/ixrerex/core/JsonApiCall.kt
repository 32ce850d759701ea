/*
 * Base for API calls with a string body: prepareRequest builds and logs the body through
 * getRequest and returns its byte length, and fillRequest later writes those bytes.
 */
package ixrerex.core

import com.ixrerex.commons.log.LogUtils
import com.ixrerex.core.models.ApiCallDataModel
import com.ixrerex.core.network.ApiCall
import java.io.IOException
import java.io.OutputStream

abstract class JsonApiCall(
    apiCallSettings: ApiCallSettings,
    apiCallDataModel: ApiCallDataModel
) : ApiCall(apiCallSettings, apiCallDataModel) {
    var requestBody: String = ""

    @Throws(IOException::class)
    override fun fillRequest(outputStream: OutputStream) {
        val requestBytes = requestBody.toByteArray()
        outputStream.write(requestBytes)
    }

    @Throws(Exception::class)
    override fun prepareRequest(): Int {
        requestBody = getRequest()
        LogUtils.logServerRequest(javaClass.simpleName, requestBody)
        // Both calls encode as UTF-8, so this byte count, where "é" counts 2, matches what
        // fillRequest writes unless requestBody changes in between.
        val byteRequest = requestBody.toByteArray()

        return byteRequest.size
    }

    abstract fun getRequest(): String
}
