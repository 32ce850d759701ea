/*
 * Tracks a timer reading for a named property and writes it into JSON. The event handler calls
 * reset when the event matches the primary option and stop when it matches the secondary one. The
 * payload handler writes the timer's reading into a JSONObject under the property name. Every
 * private step goes through the static dispatch method, and so does each timer call. Dispatch
 * takes an argument array and three ints, computes an id from the ints and picks a branch; the
 * receiver always sits in slot 0 and any extra argument in slot 1.
 */
package com.jallelor.sdk.property

import com.jallelor.sdk.event.CacheOption
import com.jallelor.sdk.lifecycle.ElapsedTimer
import com.jallelor.sdk.properties.BatteryProperty
import org.json.JSONObject

/**
 * Drives [dispatcher] on [primaryEvent] and [secondaryEvent] and writes its reading into the
 * JSON data under this property's name.
 */
class FrameState(
    name: String,
    private val dispatcher: ElapsedTimer,
    private val primaryEvent: CacheOption = CacheOption.Connected,
    private val secondaryEvent: CacheOption = CacheOption.Streamed,
    states: Set<CacheOption> = CacheOption.values().toSet()
) : BatteryProperty(name, states) {
    fun onEvent(eventType: CacheOption) {
        // Events are ignored once the timer reports true.
        if (ElapsedTimer.dispatch(arrayOf<Any?>(dispatcher), -870858408, 870858409, System.identityHashCode(dispatcher)) as Boolean) return

        // With the defaults, Connected calls reset, Streamed calls stop, and any other option does
        // nothing. If both options are equal, only the first branch, reset, ever runs.
        when (eventType) {
            primaryEvent -> reset()
            secondaryEvent -> stop()
            else -> {}
        }
    }

    override fun onEvent(payload: Any) {
        // The payload goes into slot 1, and the dispatch branches that read slot 1 cast it to
        // JSONObject.
        dispatch(arrayOf<Any?>(this, payload), -232267259, 232267260, System.identityHashCode(this))
    }

    private fun writeElapsed(data: JSONObject) {
        dispatch(arrayOf<Any?>(this, data), -271758987, 271758987, System.identityHashCode(this))
    }

    private fun stop() {
        dispatch(arrayOf<Any?>(this), 35102141, -35102139, System.identityHashCode(this))
    }

    private fun reset() {
        dispatch(arrayOf<Any?>(this), 779840844, -779840841, System.identityHashCode(this))
    }

    companion object {

        @JvmStatic
        fun dispatch(mapValue: Array<Any?>, ordinal: Int, bitFlag: Int, hashKey: Int): Any? {
            // The method id works out to ordinal + bitFlag.
            val notOrdinal = ordinal.inv()
            val methodId = (ordinal * -432) + (bitFlag * 434) +
                ((hashKey.inv() or notOrdinal or bitFlag).inv() * 433) +
                (((bitFlag.inv() or hashKey).inv() or notOrdinal) * -433) +
                (((ordinal or bitFlag).inv() or (hashKey or notOrdinal).inv()) * 433)
            // Ids 1 to 3 have their own branches. Any other id falls through to the writing
            // branch, which needs a FrameState in slot 0 and a JSONObject in slot 1.
            when (methodId) {
                1 -> {
                    val property = mapValue[0] as FrameState
                    // writeElapsed calls back into dispatch with its own id rather than writing
                    // here.
                    property.writeElapsed(mapValue[1] as JSONObject)
                }
                2 -> {
                    val property = mapValue[0] as FrameState
                    ElapsedTimer.dispatch(arrayOf<Any?>(property.dispatcher), -852808578, 852808581, System.identityHashCode(property.dispatcher))
                }
                3 -> {
                    val property = mapValue[0] as FrameState
                    ElapsedTimer.dispatch(arrayOf<Any?>(property.dispatcher), -1580432173, 1580432173, System.identityHashCode(property.dispatcher))
                }
                else -> {
                    val key = mapValue[0] as FrameState
                    val obj = mapValue[1] as JSONObject
                    // The reading is written only when the same timer check that makes onEvent
                    // ignore events returns true. Otherwise obj is left unchanged.
                    if (ElapsedTimer.dispatch(arrayOf<Any?>(key.dispatcher), -870858408, 870858409, System.identityHashCode(key.dispatcher)) as Boolean) {
                        obj.put(
                            key.name,
                            (ElapsedTimer.dispatch(arrayOf<Any?>(key.dispatcher), 1418431420, -1418431418, System.identityHashCode(key.dispatcher)) as Long),
                        )
                    }
                }
            }
            // No branch passes its result on, so callers always get null.
            return null
        }
    }
}
