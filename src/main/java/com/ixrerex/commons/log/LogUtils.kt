/*
 * Logs request bodies at verbose level, with the given name as tag.
 */
package com.ixrerex.commons.log

object LogUtils {
    /** Logs the body of a request to the SDK's servers. */
    @JvmStatic
    fun logServerRequest(name: String, request: String) {
        Log.v(name, "Request: $request")
    }
}
