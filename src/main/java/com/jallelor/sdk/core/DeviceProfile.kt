/*
 * Captures the manufacturer, model, SDK level and package name of the running device and app, and
 * writes them to JSON under snake_case keys for the server.
 */
package com.jallelor.sdk.core

import android.content.Context
import android.os.Build
import org.json.JSONObject

/** The device and app a session runs on, as the session's start message tells the server. */
class DeviceProfile(
    val manufacturer: String,
    val model: String,
    val osVersion: Int,
    val appId: String,
) {
    fun toJson(): JSONObject = JSONObject()
        .put("manufacturer", manufacturer)
        .put("model", model)
        .put("os_version", osVersion)
        .put("app_id", appId)

    companion object {
        @JvmStatic
        fun of(context: Context): DeviceProfile =
            DeviceProfile(Build.MANUFACTURER ?: "", Build.MODEL ?: "", Build.VERSION.SDK_INT, context.packageName)
    }
}
