/*
 * Describes a fixed GET call to api/account/accept-transition; both overrides ignore assignments,
 * so method and path never change.
 */
package novi.norbevel.library.sportsbook.request.transition

import novi.norbevel.library.NoviRequest

internal class AcceptTransitionRequest : NoviRequest() {
    override var method: Method
        get() = Method.GET
        set(value) {}

    override var path: String
        get() = "api/account/accept-transition"
        set(value) {}
}
