/*
 * Bundles a team's header content: the name caption, an optional logo string, integer swap-image
 * and results-text values, previous-match results and one league model.
 */
package norbevel.novi.sportsbook.models.special_competition

/**
 * As a plain class, its instances compare by identity and have no copy().
 */
class TeamStatisticsHeaderModel(val teamNameCaption: String,
                                val teamLogo: String?,
                                val swapImage: Int,
                                val resultsText: Int,
                                val previousMatchesStateList: List<PreviousMatchesResultsViewModel>,
                                val teamStatisticsLeagueViewModel: TeamStatisticsLeagueModel)
