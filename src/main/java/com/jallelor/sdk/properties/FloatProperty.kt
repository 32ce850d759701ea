/*
 * Writes a float source's value into JSON under the property's name, with every CacheOption as a
 * source by default.
 */
package com.jallelor.sdk.properties

import com.jallelor.sdk.event.CacheOption
import com.jallelor.sdk.lifecycle.FloatSource
import org.json.JSONObject

internal class FloatProperty private constructor(name: String, private val valueSource: FloatSource, sources: Set<CacheOption> = CacheOption.values().toSet()) : BatteryProperty(name, sources) {
    override fun writeTo(jsonObject: JSONObject) {
        // With no value the key is left out entirely, not written as null.
        if (valueSource.hasValue()) {
            jsonObject.put(name, valueSource.getAsFloat())
        }
    }
}
