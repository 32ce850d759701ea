/*
 * Builds a GET request for the startup config endpoint, sending the given domain as its query
 * parameter.
 */
package novi.norbevel.library.consul_configuration.requests

import novi.norbevel.library.NoviRequest

class StartupConfigRequest(domain: String) : NoviRequest() {

    override var path: String = "nat/config/api/getstartupconfig"
    override var queryParameter: Map<String, String>? = mutableMapOf("domain" to domain)
    override var sessionLess: Boolean
        get() = true
        set(value) {}
    /**
     * The setter ignores its input, so the method always reads as GET.
     */
    override var method: Method
        get() = Method.GET
        set(value) {}

}
