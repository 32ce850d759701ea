/*
 * Defines a GET for the user's full set of limits at a fixed path.
 */
package novi.norbevel.library.account.request

import novi.norbevel.library.NoviRequest

class DepositLimitsRequest : NoviRequest() {

    override var path = "useraccount/get-full-user-limits"

    override var method: Method
        get() = Method.GET
        set(_) {}
}
