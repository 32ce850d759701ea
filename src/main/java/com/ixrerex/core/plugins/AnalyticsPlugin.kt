/*
 * Each request reports its id, url, length and method, and each response the same with its code.
 */
package com.ixrerex.core.plugins

/** Records the requests the SDK makes and the answers it gets. */
interface AnalyticsPlugin : Plugin {
    fun reportRequest(id: String, url: String, length: Int, method: String)
    fun reportResponse(id: String, url: String, length: Int, code: Int)
}
