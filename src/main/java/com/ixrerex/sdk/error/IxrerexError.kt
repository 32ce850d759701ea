/*
 * A serializable error record; toString prints code, message and the retry flag, but not domain.
 */
package com.ixrerex.sdk.error

import java.io.Serializable

/**
 * An error of the SDK: code is "<domain><case><detail>", e.g. "A10000".
 */
class IxrerexError(
    val domain: String,
    val message: String,
    val isRetryable: Boolean,
    val code: String
) : Serializable {
    override fun toString() = "IxrerexError(code=$code, message=$message, retryable=$isRetryable)"
}
