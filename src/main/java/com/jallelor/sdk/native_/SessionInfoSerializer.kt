/*
 * Hands a session's info to MetricsJsonBuilder, which puts it into the given JSON object.
 */
package com.jallelor.sdk.native_

import com.jallelor.sdk.detector.SessionInfo
import org.json.JSONObject

/** Writes a lux report into a JSON object. */
internal object SessionInfoSerializer {
    fun write(json: JSONObject, info: SessionInfo) {
        MetricsJsonBuilder.putSessionInfo(json, info)
    }
}
