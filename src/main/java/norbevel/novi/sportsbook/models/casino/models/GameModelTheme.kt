/*
 * Casino game tile model adding an optional width/height pair and an extra flag, with a
 * favourite-icon visibility derived for the view.
 */
package norbevel.novi.sportsbook.models.casino.models

import android.view.View

data class GameModelTheme(
    override val sysname: String?,
    override val imageUrl: String?,
    @JvmField val widthHeight: Pair<Int, Int>?,
    @JvmField val isExtra: Boolean = false,
    override val isInFavourites: Boolean = false,
    override val caption: String?,
    override val providerCaption: String?,
    override val isExclusiveData: Pair<Boolean, Boolean>?,
    override val isDemoEnabled: Boolean?,
    override val ga4DataModel: CasinoGameGA4EventModel?,
    override val optiXLogEventModel: OptiXLogEventModel?
) : CasinoGameModel() {
    /**
     * Evaluated once at construction, so copy() with a different isInFavourites yields a matching
     * visibility.
     */
    val favouriteIconVisibility: Int = if (isInFavourites) View.VISIBLE else View.GONE
}
