/*
 * Holds a mini banner's caption, image path and actions, and turns a null path into an empty
 * string before resolving the URL.
 */
package norbevel.novi.sportsbook.models.casino.models

import novi.norbevel.library.sportsbook.SportsUtils
import novi.norbevel.library.sportsbook.response.models.BannerActionsValues

data class CasinoMiniBannerModel (val caption: String?, private val imageUrl: String?, val actions: BannerActionsValues?){
    fun getImageUrl(): String {
        return SportsUtils.getImageUrl(imageUrl?: "")
    }
}
