/*
 * Writes the name of the CameraApi currently held in this task's ValueBox into a caller's
 * JSONObject. onEvent and appendResult both call the static dispatch. Its key test picks a path
 * that either casts the payload and re-enters dispatch with appendResult's keys, or reads the box
 * and writes the entry. A null CameraApi leaves the JSON object unchanged. Two companion counters,
 * shared by all instances, are stepped modulo 128 along the way.
 */
package com.jallelor.sdk.event

import com.jallelor.sdk.cameray.CameraApi
import com.jallelor.sdk.lifecycle.ValueBox
import com.jallelor.sdk.properties.BatteryProperty
import com.jallelor.sdk.properties.DelegatingProperty
import org.json.JSONObject

class CameraSdkTask internal constructor(restoredFlow: ValueBox<CameraApi?>, snapshots: Set<CacheOption>) :
    DelegatingProperty<CameraApi?>("camera_sdk", restoredFlow, snapshots) {
    override fun onEvent(payload: Any) {
        dispatch(arrayOf(this, payload), 428680556, -428680555, System.identityHashCode(this))
    }

    private fun appendResult(jSONObject: JSONObject) {
        dispatch(arrayOf(this, jSONObject), -568464481, 568464481, System.identityHashCode(this))
    }

    companion object {
        private var guardIndex = 0
        private var privateCounter = 1

        // The key arguments select either the writing path or the path that casts the payload and forwards it.
        @JvmStatic
        fun dispatch(arrayOfNulls: Array<Any?>, a: Int, b: Int, c: Int): Any? {
            val m1 = a.inv()
            val m2 = b.inv()
            val m3 = (a or b).inv()
            if (a * -721 + b * -721 + (c.inv() or (m1 or m2).inv() or m3) * 1444 + ((c or b).inv() or (a or c).inv() or m3) * -1444 + ((a or m2).inv() or (b or m1).inv()) * 722 != 1) {
                return writeCameraApi(arrayOfNulls)
            }
            val arrayOfNulls2 = arrayOfNulls<Any?>(2)
            val proxy = arrayOfNulls[0] as CameraSdkTask
            arrayOfNulls2[0] = proxy
            // Adds 19 to privateCounter, so from 1 guardIndex becomes 20.
            val m4 = privateCounter + 19
            guardIndex = m4 % 128
            arrayOfNulls2[1] = arrayOfNulls[1] as JSONObject
            // The re-entry uses appendResult's key triple, which must not satisfy the test above,
            // or this branch would repeat indefinitely.
            dispatch(arrayOfNulls2, -568464481, 568464481, System.identityHashCode(proxy))
            val m5 = privateCounter + 124
            // inv(x) + 2x equals x - 1, so guardIndex becomes privateCounter + 123, modulo 128.
            val m6 = m5.inv() + (m5 shl 1)
            guardIndex = m6 % 128
            return null
        }

        // Writes the name of the current camera API under this property's key.
        private fun writeCameraApi(arrayOfNulls: Array<Any?>): Any? {
            val proxy = arrayOfNulls[0] as CameraSdkTask
            val jSONObject = arrayOfNulls[1] as JSONObject
            val m1 = privateCounter
            val m2 = (m1 and 0x47) + (m1 or 0x47)
            guardIndex = m2 % 128
            // Takes two hops: DelegatingProperty.dispatch gives this task's ValueBox, then
            // ValueBox.dispatch gives its current content, which may be null.
            val valueBox = DelegatingProperty.dispatch(arrayOf(proxy), -2031885993, 2031885993, System.identityHashCode(proxy)) as ValueBox<*>
            val cameraApi = ValueBox.dispatch(arrayOf(valueBox), 1006429510, -1006429509, System.identityHashCode(valueBox)) as CameraApi?
            if (m2 % 2 != 0) {
                41 / 0
            }
            if (cameraApi != null) {
                val key = BatteryProperty.dispatch(arrayOf(proxy), 774537361, -774537360, System.identityHashCode(proxy)) as String
                // Stores only cameraApi.name, under the key that BatteryProperty.dispatch returns
                // for this task. Putting a value under an existing key replaces it.
                jSONObject.put(key, cameraApi.name)
                val m3 = privateCounter
                val m4 = (m3 and 0x37) + (m3 or 0x37)
                guardIndex = m4 % 128
            }
            val m5 = guardIndex
            // (m xor 7) + 2(m and 7) equals m + 7, so privateCounter becomes guardIndex + 7. From
            // guardIndex 0 that gives 7.
            val m6 = ((m5 and 7.inv()) or (m5.inv() and 7)) + ((m5 and 7) shl 1)
            privateCounter = m6 % 128
            if (m6 % 2 == 0) {
                throw NullPointerException()
            }
            return null
        }
    }
}
