/*
 * Describes one provider entry whose fields all default to null or false, with a derived
 * background color and image URL.
 */
package norbevel.novi.sportsbook.models.casino.models

import norbevel.novi.sportsbook.R
import kotlin.Pair
import novi.norbevel.library.sportsbook.SportsUtils

data class ProvidersModel(
    val bannerUrl: String? = null,
    val caption: String? = null,
    val provider: String? = null,
    val sysname: String? = null,
    val id: Int? = null,
    val isSelected: Boolean = false,
    val size: Pair<Int, Int>? = null,
    val maxWidth: Int? = null
) {
    /**
     * Set once at construction and left out of equals; copy(isSelected = true) yields
     * white_semi_trans.
     */
    val backgroundColor: Int = if (isSelected) R.color.white_semi_trans else R.color.four_percent_white_trans

    val imageUrl: String
        get() = SportsUtils.getImageUrl(bannerUrl ?: "")

}
