/*
 * Wraps the verdict JSON and parses it once, at construction, so malformed text throws
 * JSONException right away. The getters then read with defaults: false, 0.0, and null for a
 * missing or empty failure reason.
 */
package com.jallelor.sdk.core

import org.json.JSONObject

/** The server's verdict on a session, as the JSON it sent. */
class Verifier(val json: String) {
    private val parsed = JSONObject(json)

    val passed: Boolean get() = parsed.optBoolean("passed", false)

    /** The server's liveness score, from 0 to 1. */
    val score: Double get() = parsed.optDouble("score", 0.0)

    val failureReason: String? get() = parsed.optString("failureReason").takeIf { it.isNotEmpty() }

    /**
     * Equality uses the raw text, so two verdicts with the same fields in a different order or
     * spacing are not equal.
     */
    override fun equals(other: Any?): Boolean = other is Verifier && other.json == json
    override fun hashCode(): Int = json.hashCode()
    override fun toString(): String = "Verifier($json)"
}
