/*
 * Builds each request body as a JSONObject string from the model's data and parses every reply
 * string into a JSONObject.
 */
package ixrerex.core

import com.ixrerex.core.models.ApiCallDataModel

/** A call whose body is JSON and whose answer is a JSON object. */
abstract class ApiCall2(
    apiCallSettings: ApiCallSettings,
    apiCallDataModel: ApiCallDataModel
) : JsonApiCall(apiCallSettings, apiCallDataModel) {
    override fun getRequest(): String = org.json.JSONObject(apiCallDataModel.data).toString()

    override fun parseResponse(response: String): Any = org.json.JSONObject(response)
}
