/*
 * Holds an optional leagues strip and an untyped question list, which is empty by default.
 */
package norbevel.novi.sportsbook.models.novileague

data class NovileagueHistoryPageModel(
        var leagues: LeaguesHorizontalModel? = null,
        var questions: List<Any> = ArrayList()
)
