/*
 * Describes a session-less GET for outright data on several competitions, using the shared
 * sportsbook base URL. The id list becomes a query string once, at construction. The path getter
 * joins that string with the current content group id, and appends timeStamp when it is set.
 */
package novi.norbevel.library.sportsbook.request.specialCompetition

import novi.norbevel.library.ConnectionManagerStorage
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.sportsbook.SportBookStorage

class StatisticsCompetitionOutrightsRequest(val competitionHistoryBetContextIds: List<Int>): NoviRequest() {
    var timeStamp: String? = null

    override val baseUrl: String
        get() = ConnectionManagerStorage.shared.baseSBUrl

    /**
     * For ids [5, 7] this is ?betContextIds=5&betContextIds=7. For an empty list it is just "?".
     */
    private val betContextIdsString: String = competitionHistoryBetContextIds.joinToString(separator = "&", prefix = "?") { "betContextIds=${it}" }

    private val contentGroupId: Int? get() = SportBookStorage.configuration?.content?.contentGroups?.sportsContentGroupId

    override var method: Method
        get() = Method.GET
        set(value) {}

    override var path: String = ""
        get() {
            // The timestamp is joined with & because betContextIdsString already opens the query
            // with ?.
            return if (timeStamp == null) {
                "marketviews/competitions/$contentGroupId$betContextIdsString"
            } else {
                "marketviews/competitions/$contentGroupId$betContextIdsString" + "&timestamp=$timeStamp"
            }
        }
        set(value) {
            field = value
        }

    override var sessionLess: Boolean
        get() = true
        set(value) {}
}
