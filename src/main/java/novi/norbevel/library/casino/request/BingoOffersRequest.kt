/*
 * Describes a GET request to the bingo offers endpoint, and assigning a different method has no
 * effect.
 */
package novi.norbevel.library.casino.request

import novi.norbevel.library.NoviRequest

class BingoOffersRequest : NoviRequest() {

    override var path: String = "mrk/api/Offers/bingo"

    override var method: NoviRequest.Method
        get() = NoviRequest.Method.GET
        set(value) {}

}
