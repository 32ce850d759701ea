/*
 * fromString upper-cases the outcome before matching, so expired gives EXPIRED (501). Any string
 * not listed gives UNKNOWN (500).
 */
package com.ixrerex.sdk.retry

/** Retry codes of the digital identity outcome. */
object IxrerexRetryReasonDigitalIdentity {
    const val EXPIRED = 501
    const val THIRD_PARTY_VERIFICATION_ERROR = 502
    const val SERVICE_ERROR = 503
    const val UNKNOWN = 500

    fun fromString(outcome: String): Int = when (outcome.uppercase()) {
        "EXPIRED" -> EXPIRED
        "THIRD_PARTY_VERIFICATION_ERROR" -> THIRD_PARTY_VERIFICATION_ERROR
        "SERVICE_ERROR" -> SERVICE_ERROR
        else -> UNKNOWN
    }
}
