/*
 * Builds a GET request for the sportsbook config endpoint; the domain query value is fixed rather
 * than passed in.
 */
package novi.norbevel.library.consul_configuration.requests

import novi.norbevel.library.NoviRequest

class SportBookConfigRequest : NoviRequest() {

    /**
     * Evaluates to "mx", which is sent as the domain parameter.
     */
    private val domain: String = "MX".lowercase()
    override var path: String = "nat/config/api/GetSportsBookConfig"
    override var queryParameter: Map<String, String>? = mutableMapOf("domain" to domain)
    override var sessionLess: Boolean
        get() = true
        set(value) {}
    override var method: Method
        get() = Method.GET
        set(value) {}

}
