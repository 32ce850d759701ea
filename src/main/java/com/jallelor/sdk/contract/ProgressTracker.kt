/*
 * setIndex receives the sequence number of each message sent; what it records is up to the
 * implementation.
 */
package com.jallelor.sdk.contract

/** Told the running number of each message a session sends, for its telemetry. */
interface ProgressTracker {
    fun setIndex(index: Int)
}
