/*
 * Defines a GET to account-api/redeem-password-reset-token-model with no body of its own.
 */
package novi.norbevel.library.account.request.userAccount

import novi.norbevel.library.NoviRequest

class ResetPasswordFieldsRequest(): NoviRequest() {
    override var path: String = "account-api/redeem-password-reset-token-model"
    override var method: Method
        get() = Method.GET
        set(value) {}
}
