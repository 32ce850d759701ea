/*
 * Holds one casino game's display data for a list tile. Whether the game belongs to the
 * provider-of-the-week layout and whether the favourite icon shows are both computed once, at
 * construction.
 */
package norbevel.novi.sportsbook.models.casino.models

import android.text.SpannableString
import android.view.View

import norbevel.novi.sportsbook.data_factories.casino.CasinoTemplate

data class GameModel(
    override val sysname: String?,
    override val caption: String?,
    override val providerCaption: String?,
    override val imageUrl: String?,
    @JvmField val widthHeight: Pair<Int, Int>?,
    @JvmField val isExtra: Boolean = false,
    override val spannableCaption: SpannableString? = null,
    override val isInFavourites: Boolean = false,
    override val isExclusiveData: Pair<Boolean?, Boolean?>?,
    override val isDemoEnabled: Boolean?,
    override val ga4DataModel: CasinoGameGA4EventModel? = null,
    override val optiXLogEventModel: OptiXLogEventModel? = null,
    @JvmField val shouldHideFirstGame: Boolean = false
) : CasinoGameModel() {

    /**
     * Reads the "layout" entry of the analytics extra parameters; a missing ga4DataModel or
     * extraParameters makes the left side null before the comparison.
     */
    val isProviderOFTheWeek: Boolean =
        ga4DataModel?.extraParameters?.get("layout") == CasinoTemplate.PROVIDER_OF_THE_WEEK.type
    val favouriteIconVisibility: Int = if (!isInFavourites) View.GONE else View.VISIBLE

    /**
     * Prefers the plain caption and falls back to spannableCaption, so the result is null only
     * when both are null.
     */
    fun fetchCaption() = caption ?: spannableCaption
}
