/*
 * Defines a GET to account-api/password-recovery-via-token-model with no body of its own.
 */
package novi.norbevel.library.account.request.userAccount

import novi.norbevel.library.NoviRequest

class ResetPasswordTokenFieldsRequest(): NoviRequest() {
    override var path: String = "account-api/password-recovery-via-token-model"
    override var method: Method
        get() = Method.GET
        set(value) {}
}
