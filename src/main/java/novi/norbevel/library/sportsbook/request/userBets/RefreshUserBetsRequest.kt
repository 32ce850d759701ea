/*
 * GET call to openbets/refresh that sends the constructor's from value as its only query
 * parameter.
 */
package novi.norbevel.library.sportsbook.request.userBets

import novi.norbevel.library.NoviRequest

internal class RefreshUserBetsRequest(
    private val from: String
) : NoviRequest() {

    override var path = "openbets/refresh"
    override var method: Method
        get() = Method.GET
        set(value) {}
    /**
     * A new map is built on each read, so anything passed to the setter is discarded.
     */
    override var queryParameter: Map<String, String>?
        get() = mutableMapOf("from" to from)
        set(value) {}
}
