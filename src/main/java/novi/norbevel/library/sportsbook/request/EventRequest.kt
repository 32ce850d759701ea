/*
 * Session-less GET for one event's market views on the sportsbook base URL, keyed by sport and
 * betContextId, with a timestamp query parameter. Its getters compute values on every read and
 * ignore assignments.
 */
package novi.norbevel.library.sportsbook.request

import novi.norbevel.library.ConnectionManagerStorage
import novi.norbevel.library.NoviRequest

class EventRequest(private val sport: Int, private val betContextId: Int, val timeStamp: String?) : NoviRequest() {
    override var method: Method
        get() = Method.GET
        set(value) {}

    override val baseUrl: String
        get() = ConnectionManagerStorage.shared.baseSBUrl

    override var path: String
        get() = "marketviews/event/$sport/$betContextId"
        set(value) {}

    override var queryParameter: Map<String, String>?
        get() {
            // A null timeStamp is sent as an empty timestamp value, not left out.
            val params = defaultUrlParams
            params["timestamp"] = timeStamp ?: ""
            return params
        }
        set(value) {}


    override var sessionLess: Boolean
        get() = true
        set(value) {}
}
