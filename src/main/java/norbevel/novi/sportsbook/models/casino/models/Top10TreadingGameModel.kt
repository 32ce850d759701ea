/*
 * Holds one casino game for a trending list, adding an index, cover image, size pair and isExtra
 * flag to the properties it overrides from CasinoGameModel, with helpers for the caption and cover
 * URL.
 */
package norbevel.novi.sportsbook.models.casino.models

import android.text.SpannableString
import novi.norbevel.library.sportsbook.SportsUtils

data class Top10TreadingGameModel(
    override val sysname: String?,
    override val caption: String?,
    override val providerCaption: String?,
    @JvmField val index: Int?,
    @JvmField val coverImage: String?,
    @JvmField val trendingNowTitle: String?,
    override val imageUrl: String?,
    @JvmField val widthHeight: Pair<Int, Int>?,
    @JvmField val isExtra: Boolean = false,
    override val spannableCaption: SpannableString? = null,
    override val isInFavourites: Boolean = false,
    override val isExclusiveData: Pair<Boolean, Boolean>?,
    override val isDemoEnabled: Boolean?,
    override val ga4DataModel: CasinoGameGA4EventModel?,
    override val optiXLogEventModel: OptiXLogEventModel?
) : CasinoGameModel() {
    /**
     * Prefers the plain caption and falls back to spannableCaption only when caption is null, so
     * it returns null when both are null.
     */
    fun fetchCaption(): CharSequence? {
        return caption ?: spannableCaption
    }

    /**
     * A null coverImage is passed on as an empty string, so getImageUrl never receives null.
     */
    fun formatCoverImage(): String? {
        return SportsUtils.getImageUrl(this.coverImage ?: "")
    }
}
