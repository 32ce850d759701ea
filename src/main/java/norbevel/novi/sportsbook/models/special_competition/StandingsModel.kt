/*
 * Describes one row of a standings table, where isHeader switches the fonts, text size, background
 * colour and team image visibility between a header row and a team row.
 */
package norbevel.novi.sportsbook.models.special_competition

import norbevel.novi.sportsbook.R

data class StandingsModel(
	@JvmField val teamId  : Int?,
	@JvmField val ranking : String?,
	@JvmField val teamImageId : String?,
	@JvmField val teamCaption : TeamStandingsUiModel?,
	@JvmField val matchesPlayed : TeamStandingsUiModel?,
	@JvmField val goalsScored : TeamStandingsUiModel?,
	@JvmField val goalsConceded : TeamStandingsUiModel?,
	@JvmField val points : TeamStandingsUiModel?,
	@JvmField val isHeader : Boolean = false
){
	val mainFontFamily = if(isHeader) R.font.open_sans_regular else R.font.open_sans_bold
	/**
	 * The condition is negated, but the split is the same as the line above: team rows use
	 * semibold and header rows use regular.
	 */
	val secondaryFontFamily = if(!isHeader) R.font.open_sans_semibold else R.font.open_sans_regular
	val textSize = if(isHeader) 11f else 12f
	val mainBackgroundColor =  if(isHeader) R.color.grey_with_opacity_80 else R.color.transparent
	/**
	 * Header rows hide the team image and team rows show it.
	 */
	val teamImageVisibility =  !isHeader
}
