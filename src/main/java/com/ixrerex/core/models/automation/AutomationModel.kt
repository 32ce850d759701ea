/*
 * Builds the server's automation decision from JSON, with an optional reject reason and its
 * details.
 */
package com.ixrerex.core.models.automation

import ixrerex.core.RejectReasonDetail
import org.json.JSONObject
import java.io.Serializable

/** The server's automated decision on an uploaded image. */
data class AutomationModel(
    val decisionType: DecisionType = DecisionType.PASSED,
    val rejectReason: RejectReason? = null
) : Serializable {

    enum class DecisionType { PASSED, REJECTED, WARNING, NOT_AVAILABLE }

    data class RejectReason(val code: String, val label: String, val details: List<RejectReasonDetail> = emptyList()) : Serializable

    companion object {
        fun fromJson(json: JSONObject): AutomationModel {
            // A missing or unknown decision becomes NOT_AVAILABLE, unlike the constructor default
            // PASSED.
            val decision = DecisionType.entries.firstOrNull { it.name == json.optString("decision") } ?: DecisionType.NOT_AVAILABLE
            // No rejectReason object means a null reason; a missing code or label becomes an empty
            // string and missing details an empty list.
            val reason = json.optJSONObject("rejectReason")?.let { reasonJson ->
                val details = reasonJson.optJSONArray("details")?.let { array ->
                    (0 until array.length()).map { i ->
                        array.getJSONObject(i).let { RejectReasonDetail(it.optString("label"), it.optString("code")) }
                    }
                } ?: emptyList()
                RejectReason(reasonJson.optString("code"), reasonJson.optString("label"), details)
            }
            return AutomationModel(decision, reason)
        }
    }
}
