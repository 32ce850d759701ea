/*
 * POSTs without a body to the system logout path, taking no arguments.
 */
package novi.norbevel.library.account.request

import novi.norbevel.library.NoviRequest

class SystemLogoutRequest() : NoviRequest() {
    override var method: Method
        get() = Method.POST
        set(value) {}
    override var path: String = "useraccount/system-logout"

}
