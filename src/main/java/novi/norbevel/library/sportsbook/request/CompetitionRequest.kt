/*
 * Session-less GET for one competition's market views on the sportsbook base URL, with the sport
 * and competition ids in the path. Method, path, query and sessionLess are computed on every read,
 * and values assigned to them are discarded.
 */
package novi.norbevel.library.sportsbook.request

import novi.norbevel.library.ConnectionManagerStorage
import novi.norbevel.library.NoviRequest

class CompetitionRequest(private val sport: Int, private val competition: Int, val timeStamp: String?) : NoviRequest() {
    override var method: Method
        get() = Method.GET
        set(value) {}

    override val baseUrl: String
        get() = ConnectionManagerStorage.shared.baseSBUrl

    override var path: String
        get() = "marketviews/competition/$sport/$competition"
        set(value) {}

    override var queryParameter: Map<String, String>?
        get() {
            // The timestamp goes into defaultUrlParams; a null timeStamp is sent as an empty
            // string.
            val params = defaultUrlParams
            params["timestamp"] = timeStamp ?: ""
            return params
        }
        set(value) {}

    override var sessionLess: Boolean
        get() = true
        set(value) {}
}
