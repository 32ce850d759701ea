/*
 * Requests the verification start page and turns its JSON answer into a
 * DigitalIdentityWebContentResult.
 */
package com.ixrerex.core.api.calls

import com.ixrerex.core.models.ApiCallDataModel
import ixrerex.core.ApiCall2
import ixrerex.core.ApiCallSettings
import ixrerex.core.ApiConfig
import org.json.JSONObject

/** Asks for the page that starts a digital identity verification. */
class DigitalIdentityWebViewCall(settings: ApiCallSettings, model: ApiCallDataModel) : ApiCall2(settings, model) {
    override val uri: String
        get() = ApiConfig.baseUri + "api/v1/digital-identity/webview"

    /**
     * Throws unless the answer is a JSON object with requestUrl; a missing html becomes an empty
     * string.
     */
    override fun parseResponse(response: String): Any = JSONObject(response).let {
        DigitalIdentityWebContentResult(it.getString("requestUrl"), it.optString("html"))
    }
}
