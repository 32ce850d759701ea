/*
 * Header settings for a finished group stage; second item visibility has no default and must be
 * passed, third width defaults to 71.75.
 */
package norbevel.novi.sportsbook.utils.delegates.special_competition

data class GroupStageCompletedHeaderConformerImpl(
    override val dummyRankingVisibility: Boolean = false,
    override val secondItemVisibility: Boolean,
    override val thirdItemVisibility: Boolean = false,
    override val thirdItemWidth: Float = 71.75F,
    override val statisticsSettings: StatisticsSettingsModel? = null
) : StageResultHeaderItemConformer
