/*
 * Reads named numbers from the server's optional GPA parameters, with fallbacks.
 */
package com.jallelor.sdk.settings

import com.jallelor.sdk.errors.ConditionChecker
import org.json.JSONObject

/** The server's parameters of the genuine presence check, by name. */
class GpaConfig(private val json: JSONObject?) {

    /**
     * With no JSON at all, or with the key missing, the default comes back.
     */
    fun optDouble(name: String, default: Double): Double = json?.optDouble(name, default) ?: default

    fun optInt(name: String, default: Int): Int = json?.optInt(name, default) ?: default

    override fun toString(): String = "GpaConfig(${json ?: "{}"})"

    /**
     * Builds a new config only when the checker's condition holds; otherwise it returns the same
     * instance.
     */
    companion object {
        /** The parameters as the checker lets them through: overridden ones replace the server's. */
        @JvmStatic
        fun checked(config: GpaConfig, checker: ConditionChecker): GpaConfig =
            if (checker.isConditionMet()) GpaConfig(checker.overrides("gpa_parameters", config.json)) else config
    }
}
