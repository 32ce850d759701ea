/*
 * Carries one bingo promo banner's text, colour, alpha, action and size. Its image path is
 * reachable only through getImageUrl.
 */
package norbevel.novi.sportsbook.models.casino.models

import novi.norbevel.library.sportsbook.SportsUtils
import novi.norbevel.library.sportsbook.response.models.BannerActionsValues

data class BingoOfferModel(
    val title: String?,
    val subtitle: String?,
    val backgroundColor: Int?,
    val alpha: Float?,
    private val imageUrl: String?,
    val action: BannerActionsValues?,
    val widthHeight: Pair<Int, Int>?
){
    fun getImageUrl(): String = SportsUtils.getImageUrl(imageUrl ?: "")
}
