/*
 * Describes a session-less GET for player statistics on the shared sportsbook base URL. The path
 * is built once at construction from four ids. Only the path can be reassigned.
 */
package novi.norbevel.library.sportsbook.request.specialCompetition

import novi.norbevel.library.ConnectionManagerStorage
import novi.norbevel.library.NoviRequest

class PlayerStatisticsRequest(contentGroupId: Int, competitionHistoryBetContextId: Int, teamId: Int, playerId: Int): NoviRequest() {
    /**
     * With ids 1, 2, 3, 4 this gives marketviews/statistics/1/2/3/4. The setter replaces this
     * stored value.
     */
    override var path: String = "marketviews/statistics/$contentGroupId/$competitionHistoryBetContextId/$teamId/$playerId"
        get() = field
        set(value) {
            field = value
        }

    override val baseUrl: String
        get() = ConnectionManagerStorage.shared.baseSBUrl
    override var method: Method
        get() = Method.GET
        set(value) {}
    override var sessionLess: Boolean
        get() = true
        set(value) {}
}
