/*
 * Process-wide mutable base URI, initialised once from the US data centre address.
 */
package ixrerex.core

/** The base address of the data centre the session talks to. */
object ApiConfig {
    @JvmStatic
    var baseUri: String = DataCenterUrls.usUrl()
}
