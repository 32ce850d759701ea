/*
 * Payloads are untyped, so each receiver casts them to what it expects.
 */
package com.ixrerex.core.model

/** Receives the progress, result or error of a running task. */
interface SubscriberWithUpdate {
    fun onUpdate(data: Any?)
    fun onResult(result: Any?)
    fun onError(error: Throwable)
}
