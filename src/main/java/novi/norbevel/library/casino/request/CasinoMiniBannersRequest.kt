/*
 * Describes a GET request for an origin's submenu navigation under mrk/api/Navigation/SubMenu,
 * flagged as needing no session.
 */
package novi.norbevel.library.casino.request

import novi.norbevel.library.NoviRequest

class CasinoMiniBannersRequest(origin: OriginRequest?) : NoviRequest() {
    /**
     * Always reports true and discards assignments, so the flag cannot be turned off from outside.
     */
    override var sessionLess: Boolean
        get() = true
        set(value) {}

    override var method: Method
        get() = Method.GET
        set(value) {}
    override var path: String = "mrk/api/Navigation/SubMenu/${handleOrigin()(origin)}"

    /**
     * The segments differ from the other origin mappings: Skillz maps to skillz, and null falls
     * back to casino.
     */
    private fun handleOrigin(): (OriginRequest?) -> String {
        return { request ->
            when (request) {
                OriginRequest.Casino -> {
                    "casino"
                }

                OriginRequest.LiveCasino -> {
                    "livecasino"
                }

                OriginRequest.NoviLadies -> {
                    "noviladies"
                }

                OriginRequest.Skillz -> {
                    "skillz"
                }

                OriginRequest.Bingo -> {
                    "bingo"
                }

                else -> "casino"
            }
        }
    }
}
