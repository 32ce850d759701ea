/*
 * Holds a casino game tile's display data plus hotRightNowIcon and hotRightNowCaption, with
 * favourite-icon visibility fixed when the object is built.
 */
package norbevel.novi.sportsbook.models.casino.models

import android.text.SpannableString
import android.view.View

import novi.norbevel.library.sportsbook.SportsUtils

data class GameModelHotRightNow(
    override val sysname: String?,
    override val caption: String?,
    override val providerCaption: String?,
    override val imageUrl: String?,
    @JvmField val widthHeight: Pair<Int, Int>?,
    @JvmField val isExtra: Boolean = false,
    @JvmField val hotRightNowIcon: String?,
    @JvmField val hotRightNowCaption: String?,
    override val spannableCaption: SpannableString? = null,
    override val isInFavourites: Boolean = false,
    override val isExclusiveData: Pair<Boolean?, Boolean?>?,
    override val isDemoEnabled: Boolean?,
    override val ga4DataModel: CasinoGameGA4EventModel?,
    override val optiXLogEventModel: OptiXLogEventModel?
) : CasinoGameModel() {
    /**
     * Since the class is immutable, changing favourite state needs a new copy to update this
     * value.
     */
    val favouriteIconVisibility: Int = if (!isInFavourites) View.GONE else View.VISIBLE

    /**
     * A null hotRightNowIcon is passed as an empty string, so getImageUrl never receives null.
     */
    fun formatImageIcon(): String {
        return SportsUtils.getImageUrl(hotRightNowIcon ?: "")
    }

    /**
     * Same fallback as GameModel: plain caption first, then spannableCaption.
     */
    fun fetchCaption() = caption ?: spannableCaption
}
