/*
 * Sends the files of one credential part as a single stream. Each part is a list of header lines
 * plus a body, and parts are written in order. prepareRequest reports the size in advance and
 * fillRequest writes the bytes, so the two must change together.
 */
package com.ixrerex.core.api.calls

import com.ixrerex.core.models.ApiCallDataModel
import ixrerex.core.ApiCall2
import ixrerex.core.ApiCallSettings
import ixrerex.core.ApiConfig
import java.io.OutputStream

/**
 * Uploads the files of one credential part as multipart form data; the answer is the server's
 * automated decision on them.
 */
class UploadCall(
    settings: ApiCallSettings,
    model: ApiCallDataModel,
    val parts: List<Pair<Array<String>, ByteArray>>
) : ApiCall2(settings, model) {
    override val uri: String
        get() = ApiConfig.baseUri + "api/v1/credentials/" + apiCallDataModel.data["credentialId"] + "/parts"

    /**
     * Counts what fillRequest writes. One part with a 4-character header and a 10-byte body counts
     * 6 + 2 + 10 + 2 = 20.
     */
    override fun prepareRequest(): Int = parts.sumOf { (headers, body) -> headers.sumOf { it.length + 2 } + 2 + body.size + 2 }

    override fun fillRequest(outputStream: OutputStream) {
        parts.forEach { (headers, body) ->
            headers.forEach { outputStream.write((it + "\r\n").toByteArray()) }
            outputStream.write("\r\n".toByteArray())
            outputStream.write(body)
            outputStream.write("\r\n".toByteArray())
        }
    }
}
