/*
 * Turns a market tab's selected and available flags into drawable, text colour, font and alpha
 * values, each computed once at construction.
 */
package norbevel.novi.sportsbook.models.special_competition

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.viewmodels.PreLiveMarketsSysNames

data class SpecialCompetitionMarketsBinderModel(
	@JvmField val title: Int,
	@JvmField val sysname: PreLiveMarketsSysNames?,
	@JvmField val isSelected: Boolean,
	@JvmField val isAvailable: Boolean,
    @JvmField val marketViewGroupId: Int? = null
){
	val backgroundDrawable = if (isSelected) R.drawable.pre_live_market_bottom_bg else R.drawable.pre_live_market_bg
	val textColor = if(isSelected) R.color.odd_view_price_brighter else R.color.white
	val fontFamily = if(isSelected)  R.font.open_sans_bold else R.font.open_sans_semibold
	/**
	 * Availability is checked first, so an unavailable tab gets 0.25 even when selected; an
	 * available tab gets 1 when selected and 0.75 otherwise.
	 */
	val alpha = when(isAvailable) {
		true -> if(isSelected) 1f else 0.75f
		false -> 0.25f
	}
}
