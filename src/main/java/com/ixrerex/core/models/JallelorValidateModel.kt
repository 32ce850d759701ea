/*
 * Parses a validation result string into a pass flag and a failure reason.
 */
package com.ixrerex.core.models

import com.ixrerex.commons.PersistWith
import com.ixrerex.core.model.StaticModel
import org.json.JSONException
import org.json.JSONObject

@PersistWith("JallelorValidateModel")
data class JallelorValidateModel(
    val passed: Boolean = false,
    val failureReason: String = "",
) : StaticModel {

    companion object {
        @Throws(JSONException::class)
        fun fromString(string: String): JallelorValidateModel {
            // Only malformed JSON throws here; missing fields fall back to false and an empty
            // reason.
            return JSONObject(string).run {
                JallelorValidateModel(
                    passed = optBoolean("passed", false),
                    failureReason = optString("failureReason", "")
                )
            }
        }
    }
}
