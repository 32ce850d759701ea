/*
 * Defines a GET to the warning notification endpoint, with the method fixed to GET.
 */
package novi.norbevel.library.account.request

import novi.norbevel.library.NoviRequest

class CmsWarningRequest : NoviRequest() {

    override var path = "cms/getwarningNotification"

    override var method: Method
        get() = Method.GET
        set(_) {}
}
