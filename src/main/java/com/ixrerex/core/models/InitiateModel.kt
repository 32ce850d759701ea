/*
 * Builds the initiation details from a JSON response: account and workflow identifiers plus
 * merchant fields.
 */
package com.ixrerex.core.models

import com.ixrerex.commons.PersistWith
import com.ixrerex.core.model.StaticModel
import org.json.JSONException
import org.json.JSONObject

@PersistWith("InitiateModel")
data class InitiateModel(
    val accountId: String? = null,
    val workflowExecutionId: String? = null,
    val merchantId: String = "",
    val merchantName: String = ""
) : StaticModel {

    companion object {
        @Throws(JSONException::class)
        fun fromJson(jsonObject: JSONObject): InitiateModel {
            // getString throws JSONException if acquisitionReference or accountId is missing,
            // while optString yields an empty string for absent merchant fields.
            val acquisitionReference = jsonObject.getString("acquisitionReference")
            val accountId = jsonObject.getString("accountId")
            // Arguments are positional, so acquisitionReference lands in workflowExecutionId.
            return InitiateModel(
                accountId,
                acquisitionReference,
                jsonObject.optString("merchantId"),
                jsonObject.optString("merchantName"),
            )
        }
    }
}
