/*
 * Holds one trending casino game for display, adding a cover image, trending title, optional size
 * pair and an extra flag to the inherited CasinoGameModel fields.
 */
package norbevel.novi.sportsbook.models.casino.models

import android.text.SpannableString
import novi.norbevel.library.sportsbook.SportsUtils

data class GameModelTrending(
        override val sysname: String?,
        override val caption: String?,
        override val providerCaption: String?,
        val coverImage: String?,
        val trendingNowTitle: String?,
        override val imageUrl: String?,
        val widthHeight: Pair<Int, Int>?,
        val isExtra : Boolean = false,
        override val spannableCaption: SpannableString? = null,
        override val isExclusiveData: Pair<Boolean,Boolean>?,
        override val isDemoEnabled: Boolean?,
        override val ga4DataModel: CasinoGameGA4EventModel?,
        override val optiXLogEventModel: OptiXLogEventModel?
): CasinoGameModel() {
    /**
     * A null cover image is passed to the formatter as an empty string rather than null.
     */
    fun formatCoverImage() = SportsUtils.getImageUrl(coverImage?: "")

    /**
     * The plain caption wins; the spannable caption is returned only when caption is null.
     */
    fun fetchCaption(): CharSequence? = caption ?: spannableCaption
}
