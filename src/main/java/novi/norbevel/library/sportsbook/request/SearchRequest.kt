package novi.norbevel.library.sportsbook.request

import java.net.URLEncoder

import novi.norbevel.library.NoviRequest

/**
 * GET event search on the default base URL.
 */
class SearchRequest(private var query: String) : NoviRequest() {
    override var method : NoviRequest.Method
        get() = NoviRequest.Method.GET
        set(value) {}
    // the search word is encoded so it cannot add or cut off query parameters
    override var path : String
        get() = "spt/api/search/event?word=${URLEncoder.encode(query, "UTF-8")}"
        set(value) {}
}
