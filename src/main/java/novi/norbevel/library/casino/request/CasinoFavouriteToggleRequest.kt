/*
 * Builds a POST request to the favourites update endpoint. Its JSON body carries the game sysname
 * and a boolean saying whether to add the game or remove it.
 */
package novi.norbevel.library.casino.request

import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest

/**
 * Api hit for adding/removing games from favourites, based on input variable addToFavourites
 */
class CasinoFavouriteToggleRequest(val playerId: Int?, val gameSysname: String?, val addToFavourites: Boolean?) : NoviRequest() {

    override var path: String = "cas/favoriteGames/updateFavoriteGames"

    override var method: Method
        get() = Method.POST
        set(_) {}

    /**
     * The body is rebuilt from the constructor values on every read. Gson's addProperty writes
     * JSON null for a null sysname or flag instead of leaving the key out.
     */
    override var body: String?
        get() = JsonObject().apply {
            addProperty("gameSysname", gameSysname)
            addProperty("addFavorite", addToFavourites)
        }.toString()
        set(value) {}

}
