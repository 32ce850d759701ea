/*
 * Writes a flag's activation state into JSON under the property's name, with every CacheOption as
 * a source by default.
 */
package com.jallelor.sdk.properties

import com.jallelor.sdk.event.CacheOption
import com.jallelor.sdk.lifecycle.ActivationFlag
import org.json.JSONObject

internal class BooleanProperty private constructor(name: String, private val source: ActivationFlag, sources: Set<CacheOption> = CacheOption.values().toSet()) : BatteryProperty(name, sources) {
    override fun writeTo(jsonObject: JSONObject) {
        // The flag is read at write time, so each call reports its current state.
        jsonObject.put(name, source.isActivated)
    }
}
