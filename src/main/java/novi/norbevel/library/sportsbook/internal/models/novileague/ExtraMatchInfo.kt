/*
 * Holds an extra image, title and subtitle; imageUrl builds a URL from the image on each read
 * through SportsUtils.getImageUrl.
 */
package novi.norbevel.library.sportsbook.internal.models.novileague

import novi.norbevel.library.sportsbook.SportsUtils

data class ExtraMatchInfo(
    val extraImage: String,
    val extraTitle: String,
    val extraSubTitle: String,
) {
    val imageUrl : String
        get() = SportsUtils.getImageUrl(extraImage ?: "")
}
