/*
 * Groups league tabs into one list, kept in the given order.
 */
package norbevel.novi.sportsbook.models.novileague

data class LeaguesHorizontalModel(val leagues: List<LeagueTabModel>)
