// A stand-in for the ID-scan vendor's servers: holds the workflow of each SDK token, checks the
// uploaded files and files the finished workflow. Tests change the workflow or read what was
// uploaded.
package com.ixrerex.core.api

import com.ixrerex.core.api.calls.DigitalIdentityOutcomeCall
import com.ixrerex.core.api.calls.DigitalIdentityWebViewCall
import com.ixrerex.core.api.calls.FinalizeCall
import com.ixrerex.core.api.calls.SettingsCall
import com.ixrerex.core.api.calls.UploadCall
import com.ixrerex.core.network.ApiCall
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException
import java.util.UUID

object IxrerexServer {

    /** One uploaded file: the credential and part it belongs to, its type and the decision. */
    data class Upload(val credentialId: String, val part: String, val contentType: String, val size: Int, val decision: String)

    val uploads = mutableListOf<Upload>()

    /** Workflows by SDK token; a token without its own gets [defaultWorkflow]. */
    val workflows = mutableMapOf<String, JSONObject>()

    /** What the digital identity verification ends with. */
    var digitalIdentityOutcome = "SUCCESS"

    /** Tokens of the workflows that were finalized. */
    val finalized = mutableListOf<String>()

    @Synchronized
    fun reset() {
        uploads.clear()
        workflows.clear()
        finalized.clear()
        digitalIdentityOutcome = "SUCCESS"
    }

    /** A workflow with one document (e.g. a proof of address) taken as a picture or a file. */
    fun defaultWorkflow(): JSONObject = workflow(
        JSONObject()
            .put("id", UUID.randomUUID().toString())
            .put("category", "DOCUMENT")
            .put("capabilities", JSONArray(listOf("CAMERA", "FILE")))
            .put("parts", JSONArray(listOf("DOCUMENT")))
            .put("codes", JSONArray(listOf("CUSTOM")))
            .put("requiredParts", JSONArray(listOf("DOCUMENT")))
    )

    /** A workflow with the given credentials, the documents and countries the stand-in knows. */
    fun workflow(vararg credentials: JSONObject): JSONObject = JSONObject()
        .put("timestamp", System.currentTimeMillis())
        .put("analyticsEnabled", false)
        .put("imageCompressionQuality", 80)
        .put("countryForIp", "MEX")
        .put(
            "configurations", JSONObject()
                .put("timeouts", JSONObject().put("cdn", 30000).put("upload", 60000))
                .put("upload", JSONObject().put("resolution", "FHD"))
                .put("docfinder", JSONObject().put("enabled", false))
        )
        .put("documents", JSONArray().put(JSONObject().put("code", "CUSTOM").put("name", "Proof of address").put("maxPages", 3)))
        .put(
            "countries", JSONArray().put(
                JSONObject().put("country", "MEX").put(
                    "idTypes", JSONArray().put(
                        JSONObject().put("idType", "IDENTITY_CARD").put(
                            "variants", JSONArray().put(
                                JSONObject().put("variant", "PLASTIC").put("format", "ID1").put(
                                    "parts", JSONArray()
                                        .put(JSONObject().put("side", "FRONT").put("extraction", JSONArray(listOf("MANUAL"))))
                                        .put(JSONObject().put("side", "BACK").put("extraction", JSONArray(listOf("MANUAL"))))
                                )
                            )
                        )
                    )
                )
            )
        )
        .put("credentials", JSONArray(credentials.toList()))
        .put("initiate", JSONObject().put("accountId", UUID.randomUUID().toString()).put("acquisitionReference", UUID.randomUUID().toString()))

    @Synchronized
    fun answer(call: ApiCall, token: String, body: ByteArray): String {
        if (token.isEmpty()) throw IOException("401 Unauthorized")
        return when (call) {
            is SettingsCall -> workflows.getOrPut(token) { defaultWorkflow() }.toString()
            is UploadCall -> upload(call)
            is FinalizeCall -> {
                finalized += token
                val initiate = workflows[token]?.optJSONObject("initiate")
                JSONObject()
                    .put("accountId", initiate?.optString("accountId"))
                    .put("workflowExecutionId", initiate?.optString("acquisitionReference"))
                    .toString()
            }
            is DigitalIdentityWebViewCall -> JSONObject()
                .put("requestUrl", "https://digital-identity.ixrerex.example/start")
                .put("html", "<html><body></body></html>")
                .toString()
            is DigitalIdentityOutcomeCall -> JSONObject().put("outcome", digitalIdentityOutcome).toString()
            else -> throw IOException("404 Not Found")
        }
    }

    /** Accepts pictures (JPEG, PNG, WEBP) and PDFs; anything else is rejected as unreadable. */
    private fun upload(call: UploadCall): String {
        val credentialId = call.apiCallDataModel.data["credentialId"] as String
        val part = call.apiCallDataModel.data["credentialPart"] as String
        var decision = JSONObject().put("decision", "PASSED")
        call.parts.forEach { (headers, body) ->
            val contentType = headers.firstOrNull { it.startsWith("Content-Type:") }?.substringAfter(":")?.trim() ?: ""
            val readable = isPicture(body) || isPdf(body)
            if (!readable) {
                decision = JSONObject().put("decision", "REJECTED").put(
                    "rejectReason", JSONObject().put("code", "200").put("label", "NOT_READABLE_DOCUMENT")
                )
            }
            uploads += Upload(credentialId, part, contentType, body.size, decision.getString("decision"))
        }
        if (call.parts.isEmpty()) {
            decision = JSONObject().put("decision", "REJECTED").put("rejectReason", JSONObject().put("code", "201").put("label", "NO_FILE"))
        }
        return decision.toString()
    }

    private fun startsWith(body: ByteArray, vararg prefix: Int) =
        body.size >= prefix.size && prefix.indices.all { body[it] == prefix[it].toByte() }

    private fun isPicture(body: ByteArray) =
        startsWith(body, 0xFF, 0xD8, 0xFF) ||
            startsWith(body, 0x89, 0x50, 0x4E, 0x47) ||
            (startsWith(body, 0x52, 0x49, 0x46, 0x46) && body.size > 12 && String(body, 8, 4) == "WEBP")

    private fun isPdf(body: ByteArray) = startsWith(body, 0x25, 0x50, 0x44, 0x46)
}
