/*
 * Carries one promotion's texts, two button actions and an optional pop-up, with imageUrl
 * resolving bgImage through SportsUtils.getImageUrl.
 */
package norbevel.novi.sportsbook.models.casino.models

import novi.norbevel.library.casino.response.MainPopUp
import novi.norbevel.library.sportsbook.SportsUtils

data class PromotionItem(
    val bgImage: String?,
    val imageTitle: String?,
    val description: String?,
    val firstButtonAction: ActionButtonOffer?,
    val firstButtonTitle: String?,
    val secondButtonAction: String?,
    val secondButtonTitle: String?,
    val mainPopUp: MainPopUp?
) {
    /**
     * A null bgImage is passed on as an empty string.
     */
    val imageUrl: String
        get() = SportsUtils.getImageUrl(bgImage ?: "")
}
