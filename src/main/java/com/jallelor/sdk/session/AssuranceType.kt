/*
 * Maps the assurance kinds to and from the lower-case names used in session messages.
 */
package com.jallelor.sdk.session

/** The kind of check a session runs: liveness or genuine presence assurance. */
enum class AssuranceType(private val value: String) {
    LIVENESS("liveness"),
    GENUINE_PRESENCE_ASSURANCE("genuine_presence_assurance");

    /**
     * Gives the wire name, which is the form clientStart sends in "assurance_types".
     */
    override fun toString(): String = value

    /**
     * Matching ignores case, so "LIVENESS" gives LIVENESS, and null gives null.
     */
    companion object {
        /** The type the server names, or null for a name it doesn't know. */
        @JvmStatic
        fun fromString(value: String?): AssuranceType? = values().firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}
