/*
 * Reads debug overrides from a private SharedPreferences file. Every typed check first calls
 * isConditionMet, which reads the enabled flag. It returns the stored value only when the flag is
 * true and the key exists; otherwise it returns the value passed in. isReady and dispatch give the
 * same answer as isConditionMet, while overrides reads stored JSON text directly.
 */
package com.jallelor.sdk.errors

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONObject

/**
 * The SDK's debug settings. While they are switched on, the debug views show and every session
 * parameter that has an override in them takes the overridden value; otherwise values pass
 * through unchanged.
 */
class ConditionChecker(context: Context) {

    private val prefs: SharedPreferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /**
     * With no stored flag this is false, so every value passes through unchanged.
     */
    fun isConditionMet(): Boolean = prefs.getBoolean(KEY_ENABLED, false)

    fun isReady(): Boolean = isConditionMet()

    /**
     * Example: with enabled true and "fdt" stored as 0.8, checkFdt(0.5) gives 0.8; with enabled
     * false it stays 0.5. A key stored under another type makes the typed getter throw
     * ClassCastException.
     */
    private fun float(name: String, value: Float): Float = if (isConditionMet() && prefs.contains(name)) prefs.getFloat(name, value) else value

    private fun int(name: String, value: Int): Int = if (isConditionMet() && prefs.contains(name)) prefs.getInt(name, value) else value

    private fun boolean(name: String, value: Boolean): Boolean = if (isConditionMet() && prefs.contains(name)) prefs.getBoolean(name, value) else value

    /**
     * The Double is narrowed to Float before the lookup, so extra precision is lost even without
     * an override; 0.1 comes back as 0.1f widened.
     */
    fun checkLui(value: Double): Float = float("lui", value.toFloat())
    fun checkFrc(value: Int): Int = int("frc", value)
    fun checkFdt(value: Float): Float = float("fdt", value)
    fun checkFsr(value: Float): Float = float("fsr", value)
    /**
     * Each element has its own key by index (wgv0, wgv1 and so on) and passes through Float. The
     * result is always a new array of the same length.
     */
    fun checkVector(value: DoubleArray): DoubleArray =
        DoubleArray(value.size) { i -> float("wgv$i", value[i].toFloat()).toDouble() }
    fun checkVps(value: Float): Float = float("vps", value)
    fun checkSet(value: Float): Float = float("set", value)
    fun checkLft(value: Float): Float = float("lft", value)
    fun checkFrw(value: Int): Int = int("frw", value)
    fun checkMmx(value: Int): Int = int("mmx", value)
    fun checkFof(value: Float): Float = float("fof", value)
    fun checkMlt(value: Float): Float = float("mlt", value)
    fun checkMst(value: Float): Float = float("mst", value)
    fun checkCrs(value: Float): Float = float("crs", value)
    fun checkLongerPause(value: Boolean): Boolean = boolean("longer_pause", value)
    fun checkDop(value: Int): Int = int("dop", value)

    fun resolveSampleRate(value: Int): Int = int("msr", value)
    fun resolveTargetRate(value: Int): Int = int("mtr", value)
    fun resolvePixelPeriod(value: Int): Int = int("mpp", value)
    fun resolveEnabled(value: Boolean): Boolean = boolean("emd", value)
    fun resolveMaxRetries(value: Int): Int = int("mmp", value)

    /** The JSON object stored under [name], or [value] when none is stored. */
    fun overrides(name: String, value: JSONObject?): JSONObject? = prefs.getString(name, null)?.let { JSONObject(it) } ?: value

    companion object {
        private const val PREFS = "com.jallelor.sdk.debug"
        private const val KEY_ENABLED = "enabled"

        /** (checker): whether the debug settings are on, whatever the selector. */
        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, offset: Int, seed: Int): Any? = (args[0] as ConditionChecker).isConditionMet()
    }
}
