/*
 * Describes a statistics market tab, deriving its drawable, text colour, font and alpha from
 * isSelected once at construction.
 */
package norbevel.novi.sportsbook.models.special_competition

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.special_competition.StatisticsMarketsSysNames

data class StatisticsMarketModel(
	@JvmField val title: Int,
	@JvmField val sysname: StatisticsMarketsSysNames?,
	@JvmField val isSelected: Boolean
){
	/**
	 * These derived values are not constructor parameters, so data class equality and copy do not
	 * compare them, though they follow from isSelected.
	 */
	private val backgroundDrawable = if (isSelected) R.drawable.pre_live_market_bottom_bg else R.drawable.pre_live_market_bg
	private val textColor = if(isSelected) R.color.odd_view_price_brighter else R.color.white
	private val fontFamily = if(isSelected)  R.font.open_sans_bold else R.font.open_sans_semibold
	/**
	 * There is no availability flag here, so alpha is only ever 1 or 0.75.
	 */
	private val alpha = if(isSelected) 1f else 0.75f
	fun getBackgroundDrawable() = backgroundDrawable
	fun getTextColor() = textColor
	fun getFontFamily() = fontFamily
	fun getAlpha() = alpha
}
