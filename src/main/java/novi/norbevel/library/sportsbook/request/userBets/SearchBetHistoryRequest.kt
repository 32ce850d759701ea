/*
 * POSTs a bet history search to useraccount/bet-history-search. The body is set once in init from
 * query.toJson() and returned unchanged on every read.
 */
package novi.norbevel.library.sportsbook.request.userBets

import novi.norbevel.library.NoviRequest
import novi.norbevel.library.sportsbook.internal.models.bets.BetHistorySearchQuery

class SearchBetHistoryRequest(
    private val query: BetHistorySearchQuery
) : NoviRequest() {

    private var jsonString = String()
    override var path = "useraccount/bet-history-search"
    override var method: Method
        get() = Method.POST
        set(value) {}
    override var body: String?
        get() = jsonString
        set(value) {}

    /**
     * This block runs after jsonString's initializer, which first sets it to an empty string,
     * because of declaration order.
     */
    init {
        jsonString = query.toJson()
    }

    /**
     * Each status carries a fixed integer in value, running from ALL as 0 to CASHEDOUT as 5.
     */
    enum class UserBetHistoryStatus(val value: Int) {
        ALL(0),
        PENDING(1),
        SETTLED(2),
        WON(3),
        LOST(4),
        CASHEDOUT(5),
    }
}
