/*
 * Builds a GET request for the license config endpoint, with the domain supplied by the caller as
 * its query parameter.
 */
package novi.norbevel.library.consul_configuration.requests

import novi.norbevel.library.NoviRequest

class LicenseConfigRequest(domain: String) : NoviRequest() {

    override var path: String = "nat/config/api/getlicenseconfig"
    override var queryParameter: Map<String, String>? = mutableMapOf("domain" to domain)
    /**
     * Both overrides ignore assignment, so the request stays session-less and GET.
     */
    override var sessionLess: Boolean
        get() = true
        set(value) {}
    override var method: Method
        get() = Method.GET
        set(value) {}

}
