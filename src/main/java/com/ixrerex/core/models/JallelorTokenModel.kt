/*
 * Token, URL and product type parsed from JSON, where all three keys are required, plus a mutable
 * used flag.
 */
package com.ixrerex.core.models

import com.ixrerex.commons.PersistWith
import com.ixrerex.core.model.StaticModel
import org.json.JSONException
import org.json.JSONObject

@PersistWith("JallelorTokenModel")
data class JallelorTokenModel(
    val token: String = "",
    val url: String = "",
    val productType: String = "jallelor_standard"
) : StaticModel {

    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var used = false

    /**
     * True only when both token and url are empty.
     */
    fun isEmpty() = token.isEmpty() && url.isEmpty()

    companion object {
        @Throws(JSONException::class)
        fun fromJson(jsonObject: JSONObject): JallelorTokenModel {
            return JallelorTokenModel(
                jsonObject.getString("token"),
                jsonObject.getString("url"),
                jsonObject.getString("productType")
            )
        }
    }
}
