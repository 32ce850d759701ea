/*
 * Display settings for a knockout row still being played: ranking and second item hidden,
 * qualification null by default.
 */
package norbevel.novi.sportsbook.utils.delegates.special_competition

/**
 * thirdItemVisibility has no default, so every construction must pass it.
 */
internal data class KnockoutPlayingNowConformerImpl(
    override val competitorRankingVisibility: Boolean = false,
    override val secondItemVisibility: Boolean = false,
    override val thirdItemVisibility: Boolean,
    override val thirdItemWidth: Float = 64f,
    override val statisticsData: StatisticsResultsWrapper? = null,
    override val isQualified: Boolean? = null
) : StageResultItemConformer
