/*
 * Holds one casino headline's image path, banner action and last-item flag, and exposes the image
 * as a resolved URL.
 */
package norbevel.novi.sportsbook.models.casino.models

import novi.norbevel.library.sportsbook.SportsUtils
import novi.norbevel.library.sportsbook.response.models.BannerActionsValues

data class CasinoHeadLineModel(private val imageUrl: String?, val action: BannerActionsValues?, val isLastItem : Boolean = false) {
    fun getImageUrl(): String {
        return SportsUtils.getImageUrl(imageUrl?: "")
    }
}
