/*
 * Describes a GET to account-api/get-update-mobile-info-model with no body; assigning its method
 * has no effect.
 */
package novi.norbevel.library.account.request.register

import novi.norbevel.library.NoviRequest

class GetUpdateMobileDataRequest: NoviRequest() {
    override var path = "account-api/get-update-mobile-info-model"

    override var method: Method
        get() = Method.GET
        set(value) {}
}
