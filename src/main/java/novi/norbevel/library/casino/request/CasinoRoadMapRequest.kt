/*
 * Describes a GET request to the fixed casino promotions roadmap path.
 */
package novi.norbevel.library.casino.request

import novi.norbevel.library.NoviRequest

class CasinoRoadMapRequest : NoviRequest() {
    override var method: Method
        get() = Method.GET
        set(value) {}
    override var path: String = "mrk/api/casino-api-promotions/roadmap"
}
