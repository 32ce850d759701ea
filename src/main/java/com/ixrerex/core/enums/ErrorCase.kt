/*
 * Lists the error kinds with their domain letter, number, message and retry flag; only
 * NETWORK_ERROR is retryable.
 */
package com.ixrerex.core.enums

/** Kinds of errors the SDK reports; the domain letter starts the public error code. */
enum class ErrorCase(val domain: String, val code: Int, val message: String, val isRetryable: Boolean) {
    NETWORK_ERROR("A", 1, "The connection to the server failed.", true),
    AUTHORIZATION_FAILED("E", 2, "The session is not authorized.", false),
    PROCESS_CANT_BE_COMPLETED("G", 3, "The process can't be completed.", false),
    CANCELLED_BY_USER("J", 4, "The process was cancelled.", false)
}
