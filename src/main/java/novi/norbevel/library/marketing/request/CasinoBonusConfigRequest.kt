/*
 * Describes a session-less GET for the casino bonus configuration that sends a fixed lowercased
 * domain as its query.
 */
package novi.norbevel.library.marketing.request

import novi.norbevel.library.NoviRequest

class CasinoBonusConfigRequest : NoviRequest() {
    private val domain = "MX".lowercase()

    // Always GET; assignments are ignored.
    override var method: Method
        get() = Method.GET
        set(value) {}
    override var path: String = "nat/config/api/getcasinobonusconfig"
    /**
     * domain is declared above, so it is already set when this map is built, and the query becomes
     * domain=mx.
     */
    override var queryParameter: Map<String, String>? =
        mutableMapOf("domain" to domain)

    // Always session-less; assignments are ignored.
    override var sessionLess: Boolean
        get() = true
        set(value) {}
}
