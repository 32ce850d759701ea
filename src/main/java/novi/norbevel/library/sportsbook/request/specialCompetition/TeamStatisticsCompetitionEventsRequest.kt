/*
 * Describes a session-less GET for competition events on the shared sportsbook base URL. Unlike
 * StatisticsCompetitionEventsRequest, the caller passes the content group id, and the request
 * sends no timestamp.
 */
package novi.norbevel.library.sportsbook.request.specialCompetition

import novi.norbevel.library.ConnectionManagerStorage
import novi.norbevel.library.NoviRequest

class TeamStatisticsCompetitionEventsRequest(contentGroupId: Int, competitionHistoryBetContextId:Int): NoviRequest() {
    /**
     * Fixed at construction, for example 4 and 8 give marketviews/competitionevents/4/8. The
     * setter replaces the stored value.
     */
    override var path: String = "marketviews/competitionevents/$contentGroupId/$competitionHistoryBetContextId"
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
