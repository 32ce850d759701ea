/*
 * Item settings for a group stage in play; unlike the finished variant, the caller must pass third
 * item visibility, and width defaults to 64.
 */
package norbevel.novi.sportsbook.utils.delegates.special_competition

data class GroupStagePlayingNowConformerImpl(
    override val competitorRankingVisibility: Boolean = false,
    override val secondItemVisibility: Boolean = true,
    override val thirdItemVisibility: Boolean,
    override val thirdItemWidth: Float = 64F,
    override val statisticsData: StatisticsResultsWrapper? = null,
    override val isQualified: Boolean? = null
) : StageResultItemConformer
