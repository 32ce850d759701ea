/*
 * Describes a GET request to the favourites layout-games endpoint, and its method cannot be
 * changed.
 */
package novi.norbevel.library.casino.request

import novi.norbevel.library.NoviRequest

class CasinoFavouritesRequest : NoviRequest(){

    override var path: String = "cas/casino/layoutGames/favorites"

    override var method: Method
        get() = Method.GET
        set(_) {}

}
