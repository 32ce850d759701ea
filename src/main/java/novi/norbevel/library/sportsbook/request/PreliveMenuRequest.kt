package novi.norbevel.library.sportsbook.request

import novi.norbevel.library.ConnectionManagerStorage
import novi.norbevel.library.NoviRequest

/**
 * Builds the same menu path shape as PopularMenuRequest but for the sports content group, and
 * marks the call sessionless.
 */
class PreliveMenuRequest(private val sportsContentGroupId: Int) : NoviRequest() {
    override var method: NoviRequest.Method
        get() = NoviRequest.Method.GET
        set(value) {}
    override var path: String
        get() = "navigation/menu/$sportsContentGroupId"
        set(value) {}
    override val baseUrl: String
        get() = ConnectionManagerStorage.shared.baseSBUrl
    override var sessionLess: Boolean
        get() = true
        set(value) {}
}
