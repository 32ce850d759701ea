/*
 * Carries the summary header of a competition statistics response; each property is nullable, so
 * an absent value arrives as null.
 */
package novi.norbevel.library.sportsbook.response.specialCompetition

data class HeaderStatistics(
    val type: String?,
    val competitionHistoryImageId: Int?,
    val competitionHistoryCaption: String?,
    val matchesPlayed: Int?,
    val stats: List<Stat>?,
    val competitionHistoryBetContextId: Int?,
    val totalMinutesPlayed: Int?
)
