/*
 * Header display settings for a knockout stage being played: by default only the third item shows,
 * at width 71.75.
 */
package norbevel.novi.sportsbook.utils.delegates.special_competition

internal data class KnockoutPlayingNowHeaderConformerImpl(
    override val dummyRankingVisibility: Boolean = false,
    override val secondItemVisibility: Boolean = false,
    override val thirdItemVisibility: Boolean = true,
    override val thirdItemWidth: Float = 71.75f,
    override val statisticsSettings: StatisticsSettingsModel? = null
) : StageResultHeaderItemConformer
