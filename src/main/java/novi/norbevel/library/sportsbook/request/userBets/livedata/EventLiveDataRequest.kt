/*
 * Describes a GET request for the live data of one bet context; it goes to the sportsbook base URL
 * and its path ends in the id. The request is marked session-less.
 */
package novi.norbevel.library.sportsbook.request.userBets.livedata

import novi.norbevel.library.ConnectionManagerStorage
import novi.norbevel.library.NoviRequest

class EventLiveDataRequest(private val betContextId: Int, val timeStamp: String?): NoviRequest () {
    override val baseUrl: String
        get() = ConnectionManagerStorage.shared.baseSBUrl
    override var method: Method
        get() = Method.GET
        set(value) {}
    override var path: String
        get() = "marketviews/event-livedata/${betContextId}"
        set(value) {}
    override var queryParameter: Map<String, String>?
        get() = defaultUrlParams.apply { put("timestamp", timeStamp ?: "") }
        set(value) {}
    override var sessionLess: Boolean
        get() = true
        set(value) {}
}
