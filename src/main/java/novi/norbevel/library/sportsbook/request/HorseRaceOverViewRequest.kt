/*
 * Describes a GET call for the horse-racing overview market view of one sport and market view
 * group; method, base URL, path and the session flag come from getters, and their setters throw
 * away any assigned value.
 */
package novi.norbevel.library.sportsbook.request

import novi.norbevel.library.ConnectionManagerStorage
import novi.norbevel.library.NoviRequest

class HorseRaceOverViewRequest: NoviRequest {

    override var method: NoviRequest.Method
        get() = NoviRequest.Method.GET
        set(value) {}
    override val baseUrl: String
        get() = ConnectionManagerStorage.shared.baseSBUrl
    override var path: String
        get() = "marketviews/horse-racing-overview2/$sport/$marketViewGroupId"
        set(value) {}
    override var sessionLess: Boolean
        get() = true
        set(value) {}
    private val sport: Int
    private val marketViewGroupId: Int

    constructor(sport: Int, marketViewGroupId: Int): super() {
        this.sport = sport
        this.marketViewGroupId = marketViewGroupId
    }
}
