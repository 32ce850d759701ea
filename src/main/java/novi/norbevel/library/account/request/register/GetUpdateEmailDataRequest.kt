/*
 * Describes a GET to account-api/get-update-email-info-model with no body; assigning its method
 * has no effect.
 */
package novi.norbevel.library.account.request.register

import novi.norbevel.library.NoviRequest

class GetUpdateEmailDataRequest: NoviRequest() {
    override var path = "account-api/get-update-email-info-model"

    override var method: Method
        get() = Method.GET
        set(value) {}
}
