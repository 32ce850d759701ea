/*
 * Fixed GET call to openbets; the empty setters ignore assignments to path and method.
 */
package novi.norbevel.library.sportsbook.request.userBets

import novi.norbevel.library.NoviRequest

internal class UserOpenBetsRequest : NoviRequest() {
    override var path = "openbets"
        set(value) {}
    override var method: Method
        get() = Method.GET
        set(value) {}
}
