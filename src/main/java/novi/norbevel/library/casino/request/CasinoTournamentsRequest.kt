/*
 * Describes a GET request to the fixed casino tournaments path.
 */
package novi.norbevel.library.casino.request

import novi.norbevel.library.NoviRequest

class CasinoTournamentsRequest : NoviRequest() {
    override var method: Method
        get() = Method.GET
        set(value) {}
    override var path: String = "mrk/api/casino-api-promotions/tournaments"
}
