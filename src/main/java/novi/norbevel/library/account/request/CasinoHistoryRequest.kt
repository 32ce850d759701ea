package novi.norbevel.library.account.request

import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.models.CasinoHistorySearchQuery

/**
 * request to retrieve the casino betting history
 * @param query the search query, sent as json body
 */
class CasinoHistoryRequest(private val query: CasinoHistorySearchQuery) : NoviRequest() {
    /**
     * Method is fixed to POST because the query travels in the body.
     */
    override var method: Method
        get() = Method.POST
        set(_) {}


    override var path = "cas/user/CasinoHistorySearch"


    /**
     * The body comes straight from the query's own JSON form on every read.
     */
    override var body: String?
        get() = query.toJson()
        set(_) {}
}
