package norbevel.novi.sportsbook.utils.delegates.special_competition

interface StageResultItemConformer {
    /**
     * Nullable, so a row can report no qualification state at all rather than false.
     */
    fun isQualified(): Boolean?
    fun getSecondItemVisibility(): Boolean
    fun getThirdItemVisibility(): Boolean
    fun getThirdItemWidth(): Float
    fun getStatisticsData(): StatisticsResultsWrapper
    fun getCompetitorRankingVisibility(): Boolean
}
