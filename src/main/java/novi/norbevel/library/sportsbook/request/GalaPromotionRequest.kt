/*
 * GET for the gala promotions path, using the base URL and session setting inherited from
 * NoviRequest.
 */
package novi.norbevel.library.sportsbook.request

import novi.norbevel.library.NoviRequest

class GalaPromotionRequest : NoviRequest() {
    override var method: Method
        get() = Method.GET
        set(value) {}

    override var path: String = "mrk/api/api-promotions/gala"
}
