/*
 * Writes a Boolean flag into a caller's JSONObject for a BatteryProperty created with
 * "is_callback". Both instance methods call the static dispatch. Its arithmetic test on three
 * integer keys picks one of two paths: one casts the arguments and re-enters dispatch, and the
 * other looks up the key and writes the flag. Two companion counters, shared by every instance,
 * change modulo 128 on each pass.
 */
package com.jallelor.sdk.event

import com.jallelor.sdk.ComponentFactory
import com.jallelor.sdk.properties.BatteryProperty
import org.json.JSONObject

class CallbackFlagTask internal constructor(snapshots: Set<CacheOption>) : BatteryProperty("is_callback", snapshots) {
    override fun onEvent(payload: Any) {
        // The payload must be a JSONObject, because both paths cast the second element and a
        // different type throws ClassCastException.
        dispatch(arrayOf(this, payload), -145992445, 145992446, System.identityHashCode(this))
    }

    private fun appendResult(jSONObject: JSONObject) {
        dispatch(arrayOf(this, jSONObject), -594178991, 594178991, System.identityHashCode(this))
    }

    companion object {
        private var guardIndex = 0
        private var privateCounter = 1

        // The key arguments select either the forwarding path or the path that writes the callback flag.
        @JvmStatic
        fun dispatch(arrayOfNulls: Array<out Any?>, a: Int, b: Int, c: Int): Any? {
            val m1 = b.inv()
            val m2 = (c or b).inv()
            if (a * -391 + b * -195 + ((m1 or a).inv() or m2) * -196 + (b or a) * 392 + ((a.inv() or m1).inv() or m2) * 196 == 1) {
                return buildCallbackFlag(arrayOfNulls)
            }
            val arrayOfNulls2 = arrayOfNulls<Any?>(1)
            val proxy = arrayOfNulls[0] as CallbackFlagTask
            arrayOfNulls2[0] = proxy
            val jSONObject = arrayOfNulls[1] as JSONObject
            val m3 = guardIndex
            val s1 = m3 xor 0x51
            val s2 = -(-((m3 and 0x51) shl 1))
            val s3 = (s1 and s2) + (s2 or s1)
            // The masking reduces to guardIndex + 81 (0x51), so from guardIndex 0 privateCounter
            // becomes 81.
            privateCounter = s3 % 128
            val key = BatteryProperty.dispatch(arrayOfNulls2, 774537361, -774537360, System.identityHashCode(proxy)) as String
            // The key comes from BatteryProperty.dispatch for this instance. The value is the
            // Boolean from ComponentFactory.dispatch, whose last key is the current time cut to
            // Int. A repeated key replaces the earlier entry.
            jSONObject.put(key, (ComponentFactory.dispatch(arrayOf<Any?>(), -1223430397, 1223430403, (System.currentTimeMillis()).toInt()) as Boolean))
            val m4 = guardIndex
            val s4 = (((m4 xor 0x3b) or (m4 and 0x3b)) shl 1) - ((m4.inv() and 0x3b) or (m4 and 0x3b.inv()))
            privateCounter = s4 % 128
            return null
        }

        // Casts the payload to a JSON object and passes it on to the writing path.
        private fun buildCallbackFlag(arrayOfNulls: Array<out Any?>): Any? {
            val arrayOfNulls2 = arrayOfNulls<Any?>(2)
            val proxy = arrayOfNulls[0] as CallbackFlagTask
            arrayOfNulls2[0] = proxy
            val m1 = guardIndex
            // (x and y) + (x or y) equals x + y, so s1 is guardIndex + 105. From 0 this gives 105,
            // which is odd, so control reaches the call below.
            val s1 = (m1 and 0x6a) + (m1 or 0x6a) - 1
            privateCounter = s1 % 128
            arrayOfNulls2[1] = arrayOfNulls[1] as JSONObject
            if (s1 % 2 == 0) {
                dispatch(arrayOfNulls2, -594178991, 594178991, System.identityHashCode(proxy))
                throw NullPointerException()
            }
            // Uses appendResult's key triple. That triple must fail the test in dispatch, or this
            // path would recurse without end.
            dispatch(arrayOfNulls2, -594178991, 594178991, System.identityHashCode(proxy))
            val m2 = privateCounter
            val s2 = m2 and 0x3b
            val s3 = s2 + ((m2 xor 0x3b) or s2)
            guardIndex = s3 % 128
            if (s3 % 2 != 0) {
                63 / 0
            }
            return null
        }
    }
}
