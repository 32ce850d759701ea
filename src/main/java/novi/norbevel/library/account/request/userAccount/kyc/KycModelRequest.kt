/*
 * Describes a GET of the KYC user model, with no body and fixed method.
 */
package novi.norbevel.library.account.request.userAccount.kyc

import novi.norbevel.library.NoviRequest

internal class KycModelRequest : NoviRequest() {
    override var path: String = "useraccount/kycusermodel"
    override var method: Method
        get() = Method.GET
        set(value) {}
}
