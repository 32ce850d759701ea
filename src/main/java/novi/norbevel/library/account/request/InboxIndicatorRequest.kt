/*
 * Defines a GET for the inbox indicator at a fixed path.
 */
package novi.norbevel.library.account.request

import novi.norbevel.library.NoviRequest

class InboxIndicatorRequest : NoviRequest() {

    override var path = "useraccount/inbox/indicator"

    override var method: Method
        get() = Method.GET
        set(_) {}
}
