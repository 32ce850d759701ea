/*
 * Holds display settings for one league table row; isQualified defaults to null, and third item
 * visibility and statistics data must be passed.
 */
package norbevel.novi.sportsbook.utils.delegates.special_competition

data class LeagueStageConformerImpl(
	override val competitorRankingVisibility: Boolean = true,
	override val secondItemVisibility: Boolean = false,
	override val thirdItemVisibility: Boolean,
	override val thirdItemWidth: Float = 104f,
	override val statisticsData: StatisticsResultsWrapper?,
	override val isQualified : Boolean? = null
) : StageResultItemConformer
