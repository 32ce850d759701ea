/*
 * Defines a GET that fetches the verification document from a fixed account-api path.
 */
package novi.norbevel.library.account.request

import novi.norbevel.library.NoviRequest

class CountryRegisteredVerificationDocumentRequest : NoviRequest() {

    override var path = "account-api/get-verification-document"

    override var method: Method
        get() = Method.GET
        set(_) {}
}
