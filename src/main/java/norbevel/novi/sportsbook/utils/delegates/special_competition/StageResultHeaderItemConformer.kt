package norbevel.novi.sportsbook.utils.delegates.special_competition

/**
 * Implemented by whatever drives a stage-result header row, which reads visibility and width from
 * it instead of deciding them itself.
 */
interface StageResultHeaderItemConformer {
    fun getThirdItemVisibility(): Boolean
    fun getThirdItemWidth(): Float
    fun getDummyRankingVisibility(): Boolean
    fun getSecondItemVisibility(): Boolean
    fun getStatisticsSettings(): StatisticsSettingsModel
}
