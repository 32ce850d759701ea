/*
 * A value record of one log line whose timestamp defaults to creation time in milliseconds; toJson
 * writes the three fields under their own names.
 */
package com.jallelor.sdk.logging

import org.json.JSONObject

/** One line of the SDK's own log that a session sends to its server. */
data class LogEntry(val tag: String, val message: String, val timestamp: Long = System.currentTimeMillis()) {
    fun toJson(): JSONObject = JSONObject().put("tag", tag).put("message", message).put("timestamp", timestamp)
}
