/*
 * Builds a GET request for a flat games list. The path takes a games segment from the origin and
 * may carry a providers query string. Layout, limit and offset travel in the query parameter map.
 */
package novi.norbevel.library.casino.request

import novi.norbevel.library.NoviRequest

class CasinoGamesFlatRequest(
        layout: String? = "",
        gamesLimit: String?,
        gamesOffset: String?,
        private val providers: String?,
        private val origin: OriginRequest?
) : NoviRequest() {

    /**
     * Null arguments become empty strings, so all three keys are always present.
     */
    override var queryParameter: Map<String, String>? =
            mutableMapOf("layout" to (layout ?: ""), "gamesLimit" to (gamesLimit ?: ""), "gamesOffset" to (gamesOffset ?: ""))

    override var method: Method
        get() = Method.GET
        set(_) {}

    /**
     * The path is computed on every read. For example, the Bingo origin with providers "a,b" gives
     * "cas/bingo/games?providers=a,b".
     */
    override var path: String
        get() = "cas/${origin.handleOrigin()}${appendProviders()}"
        set(_) {}

    /**
     * Only null yields an empty string, so an empty providers value still appends "?providers=".
     */
    private fun appendProviders(): String {
        return when (providers) {
            null -> ""
            else -> "?providers=" + providers
        }
    }

    /**
     * A null or unlisted origin falls back to the casino games segment.
     */
    private fun OriginRequest?.handleOrigin(): String {
        return when (this) {
            OriginRequest.Casino -> "casino/games"
            OriginRequest.LiveCasino -> "livecasino/games"
            OriginRequest.NoviLadies -> "noviladies/games"
            OriginRequest.Skillz -> "skillzGames/games"
            OriginRequest.Bingo -> "bingo/games"
            else -> "casino/games"
        }
    }

}
