/*
 * Lists three session moments: Connected, Streaming and Streamed.
 */
package com.jallelor.sdk.event

/** The moments of a session that telemetry reports; each is sent as its lowercased name. */
enum class CacheOption {
    Connected,
    Streaming,
    Streamed,
}
