/*
 * Header display settings for a knockout placeholder stage: ranking, second and third items all
 * hidden by default, third item width 71.75.
 */
package norbevel.novi.sportsbook.utils.delegates.special_competition

internal data class KnockoutPlaceHolderHeaderConformerImpl(
    override val dummyRankingVisibility: Boolean = false,
    override val secondItemVisibility: Boolean = false,
    override val thirdItemVisibility: Boolean = false,
    override val thirdItemWidth: Float = 71.75f,
    override val statisticsSettings: StatisticsSettingsModel? = null
) : StageResultHeaderItemConformer
