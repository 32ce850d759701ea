/*
 * Builds a GET sent straight to a caller-supplied polling address, with nothing inherited for
 * headers or query values.
 */
package novi.norbevel.library.sportsbook.request.betRadio

import novi.norbevel.library.NoviRequest

class BetRadioPlayingNowRequest(pollingUrl: String) : NoviRequest() {
    override var method: Method
        get() = Method.GET
        set(value) {}
    /**
     * Empty, so the whole target comes from pollingUrl as the base URL.
     */
    override var path: String = ""
    override var baseUrl: String = pollingUrl
    /**
     * Empty maps replace whatever headers and query values the base class would supply.
     */
    override var header: Map<String, String>? = mutableMapOf()
    override var queryParameter: Map<String, String>? = mutableMapOf()
}
