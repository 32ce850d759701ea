/*
 * Base for telemetry values. accepts filters by event type. putValue writes through onEvent, whose
 * default casts to JSONObject and calls writeTo, so a subclass overrides one or the other.
 */
package com.jallelor.sdk.properties

import com.jallelor.sdk.event.CacheOption
import org.json.JSONObject

/**
 * One value of a telemetry event, written under [name] into the event's JSON when the event is one
 * of [sources].
 */
abstract class BatteryProperty(val name: String, private val sources: Set<CacheOption>) {

    /**
     * A set membership test, so any event type not in sources is refused.
     */
    fun accepts(eventType: CacheOption): Boolean = eventType in sources

    fun putValue(jsonObject: JSONObject) = onEvent(jsonObject)

    /** [payload] is the event's JSONObject. */
    open fun onEvent(payload: Any) = writeTo(payload as JSONObject)

    /** Properties that write through [onEvent] leave this as it is. */
    open fun writeTo(jsonObject: JSONObject) {
    }

    companion object {
        /** Sum 1: (property) reads its name. */
        @JvmStatic
        fun dispatch(args: Array<out Any?>, key: Int, offset: Int, seed: Int): Any? =
            (args[0] as BatteryProperty).name
    }
}
