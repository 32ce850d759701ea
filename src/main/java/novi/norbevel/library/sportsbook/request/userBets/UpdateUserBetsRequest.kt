/*
 * GET call to openbets/updateforchanges whose query includes from only when one was given; the
 * default null yields an empty map, so no parameters are sent.
 */
package novi.norbevel.library.sportsbook.request.userBets

import novi.norbevel.library.NoviRequest

internal class UpdateUserBetsRequest(private val from: String? = null) : NoviRequest() {

    override var path = "openbets/updateforchanges"
    override var method: Method
        get() = Method.GET
        set(value) {}
    override var queryParameter: Map<String, String>?
        get() = if (this.from != null) mutableMapOf("from" to from) else mutableMapOf()
        set(value) {}
}
