/*
 * Builds a GET request for the games of one layout. The path comes from the origin and the layout
 * name, while paging, providers and mode are sent as query parameters.
 */
package novi.norbevel.library.casino.request

import novi.norbevel.library.NoviRequest

class CasinoGamesLayoutRequest(
        private val layout: String? = "",
        gamesLimit: String?,
        gamesOffset: String?,
        mode: String? = "1",
        private val providers: String?,
        private val origin: OriginRequest?) : NoviRequest() {

    /**
     * The path is built on every read. For example, LiveCasino with layout "top" gives
     * "cas/livecasino/layoutGames/top".
     */
    override var path: String
        get() = "cas/" + origin.handleOrigin() + "/" + layout
        set(_) {}

    override var method: Method
        get() = Method.GET
        set(_) {}

    /**
     * Null values become empty strings, so all four keys are always sent. Mode falls back to "1"
     * only when the caller omits it, and an explicit null becomes empty.
     */
    override var queryParameter: Map<String, String>? =
            mutableMapOf("gamesLimit" to (gamesLimit ?: ""), "gamesOffset" to (gamesOffset ?: ""), "providers" to (providers ?: ""), "mode" to (mode ?: ""))

    /**
     * A null or unlisted origin uses the casino layout-games segment.
     */
    private fun OriginRequest?.handleOrigin(): String {
        return when (this) {
            OriginRequest.Casino -> "casino/layoutGames"
            OriginRequest.LiveCasino -> "livecasino/layoutGames"
            OriginRequest.NoviLadies -> "noviladies/layoutGames"
            OriginRequest.Skillz -> "skillzGames/layoutGames"
            OriginRequest.Bingo -> "bingo/layoutGames"
            else -> "casino/layoutGames"
        }

    }

}
