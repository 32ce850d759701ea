package novi.norbevel.library.sportsbook.request

import novi.norbevel.library.ConnectionManagerStorage
import novi.norbevel.library.NoviRequest

/**
 * Describes a GET call for the navigation menu of the popular content group; it leaves sessionLess
 * as NoviRequest defines it.
 */
class PopularMenuRequest(private val popularContentGroupId: Int) : NoviRequest() {
    override var method: NoviRequest.Method
        get() = NoviRequest.Method.GET
        set(value) {}
    override var path: String
        get() = "navigation/menu/$popularContentGroupId"
        set(value) {}
    override val baseUrl: String
        get() = ConnectionManagerStorage.shared.baseSBUrl
}
