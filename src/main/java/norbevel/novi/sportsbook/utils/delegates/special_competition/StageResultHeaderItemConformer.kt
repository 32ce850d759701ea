/*
 * Declares read-only properties for a header row: visibility flags, a third-item width and
 * nullable statistics settings.
 */
package norbevel.novi.sportsbook.utils.delegates.special_competition

interface StageResultHeaderItemConformer {
    val thirdItemVisibility: Boolean
    val thirdItemWidth: Float
    val dummyRankingVisibility: Boolean
    val secondItemVisibility: Boolean
    val statisticsSettings: StatisticsSettingsModel?
}
