/*
 * Describes a bodiless GET to the update-funds path, taking no arguments.
 */
package novi.norbevel.library.account.request

import novi.norbevel.library.NoviRequest

class UpdateFundsRequest: NoviRequest() {
    override var method: Method
        get() = Method.GET
        set(value) {}

    override var path = "useraccount/update-funds"
}
