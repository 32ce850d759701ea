/*
 * Fetches the live-market score display configuration for the given domain, using a GET that needs
 * no session.
 */
package novi.norbevel.library.sportsbook.request.markets

import novi.norbevel.library.NoviRequest

internal class LiveMarketDisplaysRequest(private val domain: String) : NoviRequest() {
    override var path = "nat/config/api/GetLiveMarketsScoreConfig"

    override var queryParameter: Map<String, String>? = mutableMapOf("domain" to domain)

    override var method: Method
        get() = Method.GET
        set(value) {}

    /**
     * The getter always returns true, so assignments are ignored.
     */
    override var sessionLess: Boolean
        get() = true
        set(value) {}
}
