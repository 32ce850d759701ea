/*
 * Defines a GET that lists inbox messages from a fixed path.
 */
package novi.norbevel.library.account.request

import novi.norbevel.library.NoviRequest

class InboxMessageRequest : NoviRequest() {

    override var path = "useraccount/inbox/messages"

    override var method: Method
        get() = Method.GET
        set(_) {}
}
