/*
 * Adds a nested JSON object of hold statistics to a caller's JSONObject. The statistics are read
 * from the HoldCheckpointData in this task's ValueBox. onEvent and appendResult go through one
 * static dispatch. Its key test picks either a forwarding path, which casts the payload and
 * re-enters with appendResult's keys, or the path that writes. When the box holds null, nothing is
 * written. The two companion counters are shared across instances and advanced modulo 128 on each
 * call.
 */
package com.jallelor.sdk.event

import com.jallelor.sdk.lifecycle.HoldCheckpointData
import com.jallelor.sdk.lifecycle.ValueBox
import com.jallelor.sdk.properties.BatteryProperty
import com.jallelor.sdk.properties.DelegatingProperty
import org.json.JSONObject

class HoldStatsTask internal constructor(restoredFlow: ValueBox<HoldCheckpointData?>, snapshots: Set<CacheOption>) :
    DelegatingProperty<HoldCheckpointData?>("hold", restoredFlow, snapshots) {
    override fun onEvent(payload: Any) {
        dispatch(arrayOf(this, payload), -1943483099, 1943483100, System.identityHashCode(this))
    }

    private fun appendResult(jSONObject: JSONObject) {
        dispatch(arrayOf(this, jSONObject), -1891583410, 1891583410, System.identityHashCode(this))
    }

    companion object {
        private var guardIndex = 0
        private var privateCounter = 1

        // The key arguments select either the forwarding path or the path that writes the hold statistics.
        @JvmStatic
        fun dispatch(arrayOfNulls: Array<out Any?>, a: Int, b: Int, c: Int): Any? {
            val m1 = (a.inv() or b).inv()
            val m2 = c.inv()
            val m3 = b.inv()
            val m4 = (m2 or a).inv()
            if (a * 595 + b * -1187 + ((m2 or b).inv() or m1) * -1188 + ((c or m3).inv() or m1 or m4) * 594 + ((a or m3).inv() or (m3 or m2).inv() or m4) * 594 == 1) {
                return buildHoldStats(arrayOfNulls)
            }
            val proxy = arrayOfNulls[0] as HoldStatsTask
            val jSONObject = arrayOfNulls[1] as JSONObject
            val s1 = privateCounter
            val s2 = s1 and 0x37
            val s3 = (s1 or 0x37) and s2.inv()
            val s4 = s2 shl 1
            // s3 is the xor and s4 is twice the and, so the result is privateCounter + 55 (0x37).
            // From 1, guardIndex becomes 56.
            val s5 = ((s3 or s4) shl 1) - (s3 xor s4)
            guardIndex = s5 % 128
            val nullable = DelegatingProperty.dispatch(arrayOf(proxy), -2031885993, 2031885993, System.identityHashCode(proxy)) as ValueBox<*>
            // Reads the box's current content. A null result skips the whole write below.
            val p = ValueBox.dispatch(arrayOf(nullable), 1006429510, -1006429509, System.identityHashCode(nullable))
            val m6 = p as HoldCheckpointData?
            if (m6 != null) {
                val key = BatteryProperty.dispatch(arrayOf(proxy), 774537361, -774537360, System.identityHashCode(proxy)) as String
                // Each of the six fields comes from its own HoldCheckpointData.dispatch key
                // triple. Four are cast to Int and two to Double, so a value of another type
                // throws ClassCastException. org.json's put rejects a NaN or infinite Double with
                // a JSONException.
                val rv = JSONObject().put("frames_captured", HoldCheckpointData.dispatch(arrayOf(m6), 1943649381, -1943649380, System.identityHashCode(m6)) as Int).put("best_frame", HoldCheckpointData.dispatch(arrayOf(m6), 1010609670, -1010609670, System.identityHashCode(m6)) as Int).put("max_queue_size", HoldCheckpointData.dispatch(arrayOf(m6), 657444638, -657444633, System.identityHashCode(m6)) as Int).put("final_queue_size", HoldCheckpointData.dispatch(arrayOf(m6), -1638669010, 1638669014, System.identityHashCode(m6)) as Int).put("blur_score_first_frame", HoldCheckpointData.dispatch(arrayOf(m6), -1532865167, 1532865173, System.identityHashCode(m6)) as Double).put("blur_score_best_frame", HoldCheckpointData.dispatch(arrayOf(m6), -290468969, 290468976, System.identityHashCode(m6)) as Double)
                // The nested object goes under the key that BatteryProperty.dispatch returns for
                // this task, replacing any earlier value there.
                jSONObject.put(key, rv)
                val m8 = guardIndex
                val s6 = ((m8 xor 0x4b) or (m8 and 0x4b)) shl 1
                val s7 = -((m8.inv() and 0x4b) or (m8 and 0x4b.inv()))
                // s6 + s7 works out to guardIndex + 75 (0x4b), stored in privateCounter.
                val s8 = ((s6 or s7) shl 1) - (s7 xor s6)
                privateCounter = s8 % 128
            }
            val m9 = privateCounter
            val s9 = m9 xor 0x59
            val s10 = (m9 and 0x59) shl 1
            // Reduces to privateCounter + 89 (0x59). This step runs whether or not statistics were
            // written.
            val s11 = ((s9 or s10) shl 1) - (s10 xor s9)
            guardIndex = s11 % 128
            return null
        }

        // Casts the payload to a JSON object and passes it on to the writing path.
        private fun buildHoldStats(arrayOfNulls: Array<out Any?>): Any? {
            val arrayOfNulls2 = arrayOfNulls<Any?>(2)
            val proxy = arrayOfNulls[0] as HoldStatsTask
            arrayOfNulls2[0] = proxy
            val m = privateCounter
            val m1 = (m and 0x41.inv()) or (m.inv() and 0x41)
            val m2 = (m and 0x41) shl 1
            // m1 is the xor and m2 is twice the and, so m3 is privateCounter + 65 (0x41). From 1
            // this gives 66, which is even, so the call below is taken.
            val m3 = (m1 and m2) + (m2 or m1)
            guardIndex = m3 % 128
            arrayOfNulls2[1] = arrayOfNulls[1] as JSONObject
            val identityHashCode = System.identityHashCode(proxy)
            if (m3 % 2 != 0) {
                dispatch(arrayOfNulls2, -1891583410, 1891583410, identityHashCode)
                throw NullPointerException()
            }
            // Uses appendResult's key triple. It must fail the test in dispatch so that the
            // writing path runs instead of this one again.
            dispatch(arrayOfNulls2, -1891583410, 1891583410, identityHashCode)
            return null
        }
    }
}
