/*
 * Holds a competition's standings: a caption, image and bet context identifiers, plus TeamStanding
 * rows.
 */
package novi.norbevel.library.sportsbook.response.specialCompetition

/**
 * Being a data class, its equality also compares the teams list.
 */
data class CompetitionStandings(
    val type: String?,
    val sysname: String?,
    val competitionHistoryCaption: String?,
    val competitionHistoryImageId: Int?,
    val competitionHistoryBetContextId: Int?,
    val standingsSysname: String?,
    val teams: List<TeamStanding>?
)
