/*
 * Declares read-only row state: nullable qualification, visibility flags, third-item width and
 * nullable statistics data.
 */
package norbevel.novi.sportsbook.utils.delegates.special_competition

interface StageResultItemConformer {
    val isQualified: Boolean?
    val secondItemVisibility: Boolean
    val thirdItemVisibility: Boolean
    val thirdItemWidth: Float
    val statisticsData: StatisticsResultsWrapper?
    val competitorRankingVisibility: Boolean
}
