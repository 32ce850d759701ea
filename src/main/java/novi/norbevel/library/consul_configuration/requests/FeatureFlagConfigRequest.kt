/*
 * Builds a GET request for the feature-flag config endpoint, passing the domain as its only query
 * parameter.
 */
package novi.norbevel.library.consul_configuration.requests

import novi.norbevel.library.NoviRequest

class FeatureFlagConfigRequest: NoviRequest() {

    private val domain: String = "MX".lowercase()
    override var path: String = "nat/config/api/GetFeatureFlagConfig"
    override var queryParameter: Map<String, String>? = mutableMapOf("domain" to domain)
    /**
     * The setter discards assigned values, so this stays true whatever callers set.
     */
    override var sessionLess: Boolean
        get() = true
        set(value) {}
    override var method: Method
        get() = Method.GET
        set(value) {}

}
