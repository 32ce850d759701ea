/*
 * Describes one market filter option: its captions, its remote or local image ids, its bet context
 * id and whether it is selected.
 */
package norbevel.novi.sportsbook.models.special_competition

data class TeamStatisticsMarketFilter(val sysName: String?,
                                      val competitionHistoryCaption: String?,
                                      val localCompetitionHistoryCaption: Int? = null,
                                      val competitionHistoryImageId: String?,
                                      val competitionHistoryLocalImageId: Int? = null,
                                      val competitionHistoryBetContextId: Int?,
                                      val isSelected: Boolean) {
    /**
     * Computed once when the object is built and excluded from the data class equals and copy. For
     * example, a null image id with local id 5 gives true, and both null gives false.
     */
    val competitionHistoryImageVisibility = (competitionHistoryImageId.orEmpty().isNotEmpty() || competitionHistoryLocalImageId != null)
}
