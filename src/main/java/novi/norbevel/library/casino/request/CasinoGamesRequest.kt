/*
 * Builds a GET request that lists game layouts for an origin and adds layout and game limits to
 * the default URL parameters.
 */
package novi.norbevel.library.casino.request

import novi.norbevel.library.NoviRequest

class CasinoGamesRequest(
        private val layoutLimit: String?,
        private val gamesLimit: String?,
        origin: OriginRequest?) : NoviRequest() {

    /**
     * The path is evaluated once at construction. Skillz gives "cas/skillzgames/layouts", and a
     * null origin gives "cas/layouts".
     */
    override var path: String = "cas${origin.handleOrigin()}/layouts"

    override var method: Method
        get() = Method.GET
        set(_) {}

    /**
     * On each read the getter casts defaultUrlParams to a mutable map and sets both limits in it,
     * with null limits written as empty strings.
     */
    override var queryParameter: Map<String, String>?
        get() {
            val map = defaultUrlParams as MutableMap<String, String>
            map["layoutsLimit"] = layoutLimit ?: ""
            map["gamesLimit"] = gamesLimit ?: ""
            return map
        }
        set(_) {}

    /**
     * Each segment starts with its own slash, so the empty fallback leaves no doubled separator in
     * the path.
     */
    private fun OriginRequest?.handleOrigin(): String {
        return when (this) {
            OriginRequest.Casino -> "/casino"
            OriginRequest.LiveCasino -> "/livecasino"
            OriginRequest.NoviLadies -> "/noviladies"
            OriginRequest.Skillz -> "/skillzgames"
            OriginRequest.Bingo -> "/bingo"
            else -> ""
        }
    }

}
