/*
 * Immutable value holding one team's position and match record within a competition standing, with
 * every field nullable.
 */
package novi.norbevel.library.sportsbook.response.specialCompetition

data class TeamStanding(

    val type:String?,
    val teamId:Int?,
    val teamCaption:String?,
    val teamImageId:Int?,
    val ranking:Int?,
    val matchesPlayed:Int?,
    val goalsScored:Int?,
    val goalsConceded:Int?,
    val points:Int?
)
