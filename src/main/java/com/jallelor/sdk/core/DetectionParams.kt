/*
 * Holds the liveness tuning values in one immutable holder. Because it is a data class with a
 * DoubleArray, equals and hashCode compare vector by reference, not by its contents.
 */
package com.jallelor.sdk.core

/** The liveness detector's parameters from the session configuration ("lvn_parameters"). */
data class DetectionParams(
    val lui: Double,
    val frc: Int,
    val fdt: Double,
    val fsr: Double,
    val vector: DoubleArray,
    val vps: Double,
    val set: Double,
    val lft: Double,
    val frw: Int,
    val mmx: Int,
    val fof: Float,
    val mlt: Double,
    val mst: Double,
    val crs: Double,
    val longerPause: Boolean,
    val dop: Int,
) {
    companion object {
        /** The three weights used when the configuration gives none. */
        @JvmField
        val defaultVector = doubleArrayOf(0.5, 0.3, 0.2)
    }
}
