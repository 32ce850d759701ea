/*
 * Describes a bodiless GET to the password-recovery token model path; the path is a stored,
 * reassignable property.
 */
package novi.norbevel.library.account.request

import novi.norbevel.library.NoviRequest

class ResetPasswordTokenFieldsRequest : NoviRequest(){
    override var method: Method
        get() = Method.GET
        set(value) {}

    override var path = "account-api/password-recovery-via-token-model"


}
