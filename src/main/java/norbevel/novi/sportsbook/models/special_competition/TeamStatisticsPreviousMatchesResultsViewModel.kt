/*
 * Plain holder of an integer league logo, a caption and a matches caption.
 */
package norbevel.novi.sportsbook.models.special_competition

class TeamStatisticsPreviousMatchesResultsViewModel(
    val leagueLogo: Int,
    val leagueCaption: String,
    val numberOfMatchesCaption: String
)
