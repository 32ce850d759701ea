/*
 * Builds a GET request for a layout's games. The path nests an origin segment and the sysname, and
 * the paging values go out as query parameters.
 */
package novi.norbevel.library.casino.request

import novi.norbevel.library.NoviRequest

class CasinoLayoutRequest(
    private val sysname: String?,
    gamesLimit: String?,
    gamesOffset: String?,
    origin: OriginRequest?
) : NoviRequest() {
    /**
     * For Skillz and sysname top, this gives cas/skillzGames/top. Kotlin interpolates a null
     * sysname as the text null.
     */
    override var path: String = "cas/${handleOrigin()(origin)}/layoutGames/$sysname"
    /**
     * A null limit or offset is sent as an empty string rather than dropped, so both keys are
     * always in the map.
     */
    override var queryParameter: Map<String, String>? = mutableMapOf(
        Pair("gamesLimit", gamesLimit ?: ""),
        Pair("gamesOffset", gamesOffset ?: ""),
    )
    override var method: Method
        get() = Method.GET
        set(value) {}

    /**
     * Here a null origin maps to an empty segment, not to casino, which gives a path such as
     * cas//layoutGames/x.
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
                    "skillzGames"
                }

                OriginRequest.Bingo -> {
                    "bingo"
                }

                else -> ""
            }
        }
    }


}
