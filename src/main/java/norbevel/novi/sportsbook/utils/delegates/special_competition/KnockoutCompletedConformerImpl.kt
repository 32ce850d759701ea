/*
 * Display settings for a completed knockout row: second item shown, ranking and third item hidden
 * by default.
 */
package norbevel.novi.sportsbook.utils.delegates.special_competition

/**
 * isQualified has no default, so every construction must pass it.
 */
internal data class KnockoutCompletedConformerImpl(
    override val competitorRankingVisibility: Boolean = false,
    override val secondItemVisibility: Boolean = true,
    override val thirdItemVisibility: Boolean = false,
    override val thirdItemWidth: Float = 64f,
    override val statisticsData: StatisticsResultsWrapper? = null,
    override val isQualified: Boolean?
) : StageResultItemConformer
