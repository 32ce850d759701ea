/*
 * Session settings with defaults. fromJson falls back to the same default for each missing key, so
 * an empty object yields the same values as SettingsModel().
 */
package com.ixrerex.core.models

import com.ixrerex.commons.PersistWith
import com.ixrerex.core.model.StaticModel
import org.json.JSONObject

/** Settings of the session as the settings call returned them. */
@PersistWith("SettingsModel")
data class SettingsModel(
    val isAnalyticsEnabled: Boolean = false,
    val throttlingLimit: Int = 300,
    val serverTimestamp: Long = 0L,
    val imageCompressionQuality: Int = 80,
    val countryForIp: String = ""
) : StaticModel {
    companion object {
        /**
         * The JSON keys differ from the property names: analyticsEnabled fills isAnalyticsEnabled
         * and timestamp fills serverTimestamp.
         */
        fun fromJson(json: JSONObject) = SettingsModel(
            isAnalyticsEnabled = json.optBoolean("analyticsEnabled", false),
            throttlingLimit = json.optInt("throttlingLimit", 300),
            serverTimestamp = json.optLong("timestamp", 0L),
            imageCompressionQuality = json.optInt("imageCompressionQuality", 80),
            countryForIp = json.optString("countryForIp", "")
        )
    }
}
