/*
 * toString prints label, values as a list and stamp, but leaves out code.
 */
package com.jallelor.sdk.capture

/** One reading of a motion sensor: its type [code] and [label], its values and when it was taken (ms). */
class ShortKey(val code: Int, val label: String, val values: FloatArray, val stamp: Long) {
    override fun toString(): String = "ShortKey($label, ${values.contentToString()}, $stamp)"
}
