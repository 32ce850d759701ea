/*
 * One constant per event callback, plus NONE for a relay that has passed nothing on yet.
 */
package ixrerex.jallelor

/** The last event the relay passed on, so that delegates attached later can be told it. */
internal enum class JalleLorState {
    NONE,
    ON_CANCELED,
    ON_CONNECTED,
    ON_CONNECTING,
    ON_ENDED,
    ON_ERROR,
    ON_FAILURE,
    ON_NOT_STARTED,
    ON_PROCESSING,
    ON_STARTED,
    ON_SUCCESS,
}
