/*
 * Defines a GET to useraccount/get-tnc-versions; the empty method setter ignores assignments, so
 * it stays GET.
 */
package novi.norbevel.library.account.request.termsAndConditions

import novi.norbevel.library.NoviRequest

class TermsAndConditionsRequest(): NoviRequest() {
    override var path: String = "useraccount/get-tnc-versions"
    override var method: Method
        get() = Method.GET
        set(value) {}
}
