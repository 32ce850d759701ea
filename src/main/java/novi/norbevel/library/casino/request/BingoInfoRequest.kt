/*
 * Describes a GET request to the bingo info offers endpoint, and the method setter ignores any
 * assignment.
 */
package novi.norbevel.library.casino.request

import novi.norbevel.library.NoviRequest

class BingoInfoRequest: NoviRequest() {

    override var path: String = "mrk/api/Offers/bingoinfo"

    override var method: NoviRequest.Method
        get() = NoviRequest.Method.GET
        set(value) {}

}
