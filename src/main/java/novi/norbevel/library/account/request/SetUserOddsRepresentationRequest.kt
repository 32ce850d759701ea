/*
 * Sends a GET whose path ends with the numeric type, so 2 gives useraccount/odds-representation/2.
 */
package novi.norbevel.library.account.request

import novi.norbevel.library.NoviRequest

class SetUserOddsRepresentationRequest(private val type: Int): NoviRequest() {
    override var method: Method
        get() = Method.GET
        set(value) {}

    override var path: String = "useraccount/odds-representation/$type"

}
