/*
 * Header settings for a group stage in play: second item shown by default, third item visibility
 * required, width defaulting to 71.75.
 */
package norbevel.novi.sportsbook.utils.delegates.special_competition

data class GroupStagePlayingNowHeaderConformerImpl(
    override val dummyRankingVisibility: Boolean = false,
    override val secondItemVisibility: Boolean = true,
    override val thirdItemVisibility: Boolean,
    override val thirdItemWidth: Float = 71.75F,
    override val statisticsSettings: StatisticsSettingsModel? = null
) : StageResultHeaderItemConformer
