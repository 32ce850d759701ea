/*
 * Defines a GET for the application's custom headers, with sessionLess overridden to return true
 * and the method fixed to GET.
 */
package novi.norbevel.library.account.request

import novi.norbevel.library.NoviRequest

class GetApplicationHeadersRequest : NoviRequest() {

    override var sessionLess: Boolean
        get() = true
        set(_) {}

    override var path = "account-api/get-application-custom-headers"

    override var method: Method
        get() = Method.GET
        set(_) {}
}
