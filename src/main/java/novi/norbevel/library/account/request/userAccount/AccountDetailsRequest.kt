/*
 * Defines a GET to useraccount/editusermodel with no body or parameters of its own.
 */
package novi.norbevel.library.account.request.userAccount

import novi.norbevel.library.NoviRequest

class AccountDetailsRequest(): NoviRequest() {
    override var path: String = "useraccount/editusermodel"
    override var method: Method
        get() = Method.GET
        set(value) {}
}
