/*
 * Describes a session-less GET for competition events on the shared sportsbook base URL. The path
 * reads the sports content group id from SportBookStorage on each access, so it follows the
 * current configuration. Callers may set timeStamp before sending to pass it as a query parameter.
 */
package novi.norbevel.library.sportsbook.request.specialCompetition

import novi.norbevel.library.ConnectionManagerStorage
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.sportsbook.SportBookStorage

class StatisticsCompetitionEventsRequest(val competitionHistoryBetContextId:Int): NoviRequest() {
    var timeStamp: String? = null

    override val baseUrl: String
        get() = ConnectionManagerStorage.shared.baseSBUrl

    private val contentGroupId: Int? get() = SportBookStorage.configuration?.content?.contentGroups?.sportsContentGroupId

    override var method: Method
        get() = Method.GET
        set(value) {}

    override var sessionLess: Boolean
        get() = true
        set(value) {}

    /**
     * Recomputed on every read; assignments are discarded.
     */
    override var path: String
        get() = "marketviews/competitionevents/$contentGroupId/$competitionHistoryBetContextId"
        set(value) {}

    /**
     * Adds a timestamp entry to defaultUrlParams, using an empty string when timeStamp is null.
     */
    override var queryParameter: Map<String, String>?
        get() = defaultUrlParams.apply {
            put("timestamp", timeStamp ?: ""  )
        }
        set(value) {}
}
