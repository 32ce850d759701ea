/*
 * Describes a POST logout call that sets no body; the capital L in "Logout" is sent as written.
 */
package novi.norbevel.library.account.request

import novi.norbevel.library.NoviRequest

class LogoutRequest : NoviRequest() {
    override var method: Method
        get() = Method.POST
        set(_) {}
    override var path: String = "useraccount/Logout"
}
