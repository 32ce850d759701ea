/*
 * Wraps a set of integer sensor types as a value whose equality, hash and text form all come from
 * that set.
 */
package com.jallelor.sdk.capture

class SensorTypes(
    private val sensorTypes: Set<Int>
) {

    fun getTypes(): Set<Int> = sensorTypes

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SensorTypes) return false
        // Set equality ignores element order, so instances holding the same members compare equal.
        return sensorTypes == other.sensorTypes
    }

    override fun hashCode() = sensorTypes.hashCode()

    override fun toString(): String {
        return "SensorTypes(types=$sensorTypes)"
    }
}
