/*
 * Defines a GET for the last deposit, with isApplePaySupported fixed to false in the query string.
 */
package novi.norbevel.library.account.request.userAccount

import novi.norbevel.library.NoviRequest

class AccountLastDepositRequest(): NoviRequest() {
    override var path: String = "pay/api/getlastdeposit?isApplePaySupported=false"
    override var method: Method
        get() = Method.GET
        set(value) {}
}
