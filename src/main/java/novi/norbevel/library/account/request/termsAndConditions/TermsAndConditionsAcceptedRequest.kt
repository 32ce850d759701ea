/*
 * Defines a POST to useraccount/set-tnc-version with no body of its own; the empty method setter
 * keeps it POST.
 */
package novi.norbevel.library.account.request.termsAndConditions

import novi.norbevel.library.NoviRequest

class TermsAndConditionsAcceptedRequest(): NoviRequest() {
    override var path: String = "useraccount/set-tnc-version"
    override var method: Method
        get() = Method.POST
        set(value) {}
}
