/*
 * Item settings for a finished group stage: ranking hidden, second item shown, third item hidden
 * by default with width 64.
 */
package norbevel.novi.sportsbook.utils.delegates.special_competition

data class GroupStageCompletedConformerImpl(
    override val competitorRankingVisibility: Boolean = false,
    override val secondItemVisibility: Boolean = true,
    override val thirdItemVisibility: Boolean = false,
    override val thirdItemWidth: Float = 64F,
    override val statisticsData: StatisticsResultsWrapper? = null,
    override val isQualified: Boolean? = null
) : StageResultItemConformer
