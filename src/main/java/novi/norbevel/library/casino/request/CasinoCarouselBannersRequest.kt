/*
 * Builds a GET request for carousel banners. The last path segment is chosen from the origin once,
 * when the object is constructed.
 */
package novi.norbevel.library.casino.request

import novi.norbevel.library.NoviRequest

class CasinoCarouselBannersRequest(origin: OriginRequest?) : NoviRequest() {

    override var method: Method
        get() = Method.GET
        set(value) {}

    override var path: String = "mrk/api/Banners/" + origin.handleOrigin()

    /**
     * Maps each listed origin to its banner segment with a trailing slash. A null origin or any
     * other value gives an empty string, so the path stops at "mrk/api/Banners/".
     */
    private fun OriginRequest?.handleOrigin() : String {
        return when(this) {
            OriginRequest.Casino -> "Casino/"
            OriginRequest.LiveCasino -> "live-casino/"
            OriginRequest.NoviLadies -> "noviladies/"
            OriginRequest.Skillz -> "skillzGames/"
            OriginRequest.Bingo -> "bingo/"
            else -> ""
        }
    }
}
