/*
 * Builds a GET request whose path depends on the screen origin passed in. The path is computed
 * once, at construction, by applying the lambda returned by handleOrigin to that origin.
 * Assignments to method are discarded, so the method stays GET.
 */
package novi.norbevel.library.casino.request

import novi.norbevel.library.NoviRequest

class CasinoInitialRequest(origin: OriginRequest?) : NoviRequest() {

    override var method: Method
        get() = Method.GET
        set(value) {}
    override var path: String = handleOrigin()(origin)


    /**
     * A null origin falls to the else branch, so it gets the same path as Casino: null yields
     * cas/casino.
     */
    private fun handleOrigin(): (OriginRequest?) -> String {
        return { request ->
            when (request) {
                OriginRequest.Casino -> {
                    "cas/casino"
                }

                OriginRequest.LiveCasino -> {
                    "cas/livecasino"
                }

                OriginRequest.NoviLadies -> {
                    "cas/noviladies"
                }

                OriginRequest.Skillz -> {
                    "cas/skillzgames"
                }

                OriginRequest.Bingo -> {
                    "cas/bingo"
                }

                else -> {
                    "cas/casino"
                }
            }
        }
    }
}
