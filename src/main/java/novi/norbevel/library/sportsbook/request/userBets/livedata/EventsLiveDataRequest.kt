/*
 * Describes a POST request for the live data of several bet contexts; the ids go in the body as a
 * JSON array, and the request uses the sportsbook base URL without a session.
 */
package novi.norbevel.library.sportsbook.request.userBets.livedata

import com.google.gson.JsonArray
import novi.norbevel.library.ConnectionManagerStorage
import novi.norbevel.library.NoviRequest

class EventsLiveDataRequest(private val betContextIds: Set<Int>): NoviRequest () {
    override val baseUrl: String
        get() = ConnectionManagerStorage.shared.baseSBUrl
    override var method: Method
        get() = Method.POST
        set(value) {}
    override var path: String
        get() = "marketviews/event-livedata"
        set(value) {}

    override var body: String?
        get() = JsonArray().apply {
            // Because the ids come from a Set, each id appears at most once; an empty set gives
            // the body [].
            betContextIds.forEach { betContextId ->
                add(betContextId)
            }
        }.toString()
        set(value) {}
    /**
     * The backing field holds true, and the empty setter discards any later assignment.
     */
    override var sessionLess: Boolean = true
        set(value) {}
}
