/*
 * GET call to useraccount/postpone-transition; method ignores assignments, while path keeps a
 * default setter and can be reassigned.
 */
package novi.norbevel.library.sportsbook.request.transition

import novi.norbevel.library.NoviRequest

internal class PostponeRequest : NoviRequest() {
    override var path = "useraccount/postpone-transition"
    override var method: Method
        get() = Method.GET
        set(value) {}
}
