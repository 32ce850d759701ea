/*
 * Describes a GET request for a casino games layout whose path and query parameters are rebuilt
 * from the constructor values on each read. The origin picks the path, e.g. LiveCasino gives
 * "cas/livecasino/games", and a null origin falls back to the casino path.
 */
package novi.norbevel.library.casino.controllers

import novi.norbevel.library.NoviRequest
import novi.norbevel.library.casino.request.OriginRequest

class CasinoFlatGamesLayoutRequest(
    private val layout: String? = "",
    private val gamesLimit: String?,
    private val gamesOffset: String?,
    private val mode: String? = "1",
    private val providers: String?,
    private val origin: OriginRequest?
) : NoviRequest() {
    // Values are derived from the constructor arguments; assignments are ignored
    override var method: Method
        get() = Method.GET
        set(value) {}
    override var path: String
        get() = "cas/${handleOrigin().invoke(origin)}"
        set(value) {}
    override var queryParameter: Map<String, String>?
        get() = run {
            mutableMapOf<String, String>().apply {
                put("layout", layout ?: "")
                put("gamesLimit", gamesLimit ?: "")
                put("gamesOffset", gamesOffset ?: "")
                // Only providers is left out when null; the other null values are sent as empty
                // strings, so a null mode gives "mode" -> "" despite its "1" default, which
                // applies only when the argument is omitted.
                providers?.let { put("providers", it) }
                put("mode", mode ?: "")
            }
        }
        set(value) {}

    private fun handleOrigin(): (OriginRequest?) -> String {
        return { origin ->
            when (origin) {
                OriginRequest.Bingo -> "bingo/games"
                OriginRequest.LiveCasino -> "livecasino/games"
                OriginRequest.Skillz -> "skillzGames/games"
                OriginRequest.NoviLadies -> "noviladies/games"
                OriginRequest.Casino -> "casino/games"
                null -> "casino/games"
            }
        }
    }
}
