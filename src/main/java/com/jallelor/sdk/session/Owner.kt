/*
 * Parses a session type name into ENROL or VERIFY, ignoring case.
 */
package com.jallelor.sdk.session

/** Whether a session enrols a new user or verifies a known one. */
enum class Owner {
    ENROL,
    VERIFY;

    /**
     * Null and unknown names both fall back to ENROL.
     */
    companion object {
        /** The owner named by the session's "type"; an unknown name is an enrolment. */
        @JvmStatic
        fun fromString(value: String?): Owner = values().firstOrNull { it.name.equals(value, ignoreCase = true) } ?: ENROL
    }
}
