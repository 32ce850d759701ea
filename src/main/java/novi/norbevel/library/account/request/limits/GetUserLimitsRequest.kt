/*
 * Builds a GET request for the user's limits; it overrides only the method and path, not the body.
 */
package novi.norbevel.library.account.request.limits

import novi.norbevel.library.NoviRequest

class GetUserLimitsRequest : NoviRequest() {
    override var method: Method
        get() = Method.GET
        set(_) {}
    override var path: String = "useraccount/get-user-limits"
}
