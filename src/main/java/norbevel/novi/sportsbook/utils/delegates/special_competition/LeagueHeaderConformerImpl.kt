/*
 * Holds the header-row display settings for a league table; only third item visibility and
 * statistics settings must be passed.
 */
package norbevel.novi.sportsbook.utils.delegates.special_competition

data class LeagueHeaderConformerImpl(
	override val dummyRankingVisibility: Boolean = true,
	override val secondItemVisibility: Boolean = false,
	override val thirdItemVisibility: Boolean,
	override val thirdItemWidth: Float = 111.75f,
	override val statisticsSettings: StatisticsSettingsModel?
) : StageResultHeaderItemConformer
