/*
 * Session-less GET for information on one event, identified by its betContextId, on the sportsbook
 * base URL; values assigned to its properties are ignored.
 */
package novi.norbevel.library.sportsbook.request

import novi.norbevel.library.ConnectionManagerStorage
import novi.norbevel.library.NoviRequest

class EventInfoRequest(private val betContextId: Int) : NoviRequest() {
    override var method: Method
        get() = Method.GET
        set(value) {}

    override val baseUrl: String
        get() = ConnectionManagerStorage.shared.baseSBUrl

    override var path: String
        get() = "marketviews/event-info/$betContextId"
        set(value) {}

    override var sessionLess: Boolean
        get() = true
        set(value) {}
}
