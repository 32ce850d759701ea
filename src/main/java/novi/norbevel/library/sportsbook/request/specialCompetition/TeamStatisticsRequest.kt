/*
 * Describes a session-less GET for one team's statistics on the shared sportsbook base URL. The
 * path is built once at construction and takes the content group id from SportBookStorage at that
 * moment. Later configuration changes do not reach an existing instance.
 */
package novi.norbevel.library.sportsbook.request.specialCompetition

import novi.norbevel.library.ConnectionManagerStorage
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.sportsbook.SportBookStorage

class TeamStatisticsRequest(teamId: Int, competitionHistoryBetContextId:Int): NoviRequest() {
    /**
     * contentGroupId is a getter without a backing field, so using it here is valid even though it
     * is declared below.
     */
    override var path: String = "marketviews/statistics/$contentGroupId/$competitionHistoryBetContextId/$teamId"
        get() = field
        set(value) {
            field = value
        }
    override val baseUrl: String
        get() = ConnectionManagerStorage.shared.baseSBUrl

    override var method: Method
        get() = Method.GET
        set(value) {}

    private val contentGroupId: Int? get() = SportBookStorage.configuration?.content?.contentGroups?.sportsContentGroupId

    override var sessionLess: Boolean
        get() = true
        set(value) {}
}
