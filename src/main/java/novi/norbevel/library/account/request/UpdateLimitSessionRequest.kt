/*
 * Describes a bodiless GET to the update-user-limits path, taking no arguments.
 */
package novi.norbevel.library.account.request

import novi.norbevel.library.NoviRequest

class UpdateLimitSessionRequest: NoviRequest() {
    override var method: Method
        get() = Method.GET
        set(value) {}

    override var path: String = "useraccount/update-user-limits"

}
