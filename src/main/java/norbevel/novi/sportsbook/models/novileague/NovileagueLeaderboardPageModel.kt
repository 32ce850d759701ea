/*
 * Holds an optional leagues strip and an untyped rankings list, which is empty by default.
 */
package norbevel.novi.sportsbook.models.novileague

data class NovileagueLeaderboardPageModel(
        var leagues: LeaguesHorizontalModel? = null,
        var rankings: List<Any> = ArrayList()
)
